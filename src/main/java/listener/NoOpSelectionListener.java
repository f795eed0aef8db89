package listener;

/**
 * Use where an ImageSelection.OnImageClickListener is required but selections should be ignored.
 */
public final class NoOpSelectionListener implements ImageSelection.OnImageClickListener {
   @Override
   public void onSelected(int position) {
   }

}
