package app.editor;

import app.media.picker.MediaData;

import java.util.Comparator;

// Orders media by dateModify, newest first; null dates come first
public final class MediaItemComparator<T> implements Comparator<T> {
  public MediaItemComparator() {
  }

  @Override
  public final int compare(T t1, T t2) {
    Long second = ((MediaData)t2).dateModify;
    Long first = ((MediaData)t1).dateModify;
    // Arguments are swapped for newest first; == matches only the same object or both null, so
    // equal values reach compareTo.
    return second == first ? 0 : second == null ? -1 : first == null ? 1 : second.compareTo(first);
  }
}
