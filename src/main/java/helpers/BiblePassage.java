package helpers;

/** A place in the Bible: book name, book index, chapter and verse. */
public class BiblePassage {
  public final String book;
  public final String bookIndex;
  public final String chapter;
  public final String verse;

  /**
   * All four values are kept as given, as strings, with no parsing.
   */
  public BiblePassage(String book, String bookIndex, String chapter, String verse) {
    this.book = book;
    this.bookIndex = bookIndex;
    this.chapter = chapter;
    this.verse = verse;
  }
}
