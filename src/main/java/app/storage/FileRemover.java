/*
 * Deletes one named file from the app's private storage through Context.deleteFile, with the
 * context and file name fixed at construction.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;

public final class FileRemover {
  public final Context context;
  public final String fileName;

  public static final HashMap fileRemoverQueue = new HashMap<>();

  public FileRemover(Context context, String fileName) {
      this.context = context;
      this.fileName = fileName;
  }

  /**
   * synchronized on the instance, so concurrent delete calls on one FileRemover run one at a time.
   */
  public final synchronized void delete() {
      context.deleteFile(fileName);
  }
}
