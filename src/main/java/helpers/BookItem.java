package helpers;

/**
 * One row of the Bible book list. The raw entry "NAME<:>index" is kept as "NAME\nindex", so line 1
 * is the book name and line 2 its index into ChaptersActivity.bookFileCodes.
 */
public class BookItem {
  private final String text;

  public BookItem(String raw) {
    // Replaces every "<:>", so "NAME<:>3" becomes "NAME\n3".
    text = raw.replace("<:>", "\n");
  }

  public String getText() {
    return text;
  }
}
