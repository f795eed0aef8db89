/*
 * Image click listener whose onImageClick does nothing with the position it receives.
 */
package listener;

public final class NoOpSelectionListener implements CollageItemView.OnImageClickListener {
   @Override
   public void onImageClick(int position) {
   }

}
