package model;

/** One doctrine topic in the list: a title and a subtitle. */
public class DoctrineItem {
  private final String title;
  private final String subtitle;

  /**
   * Both values are kept as given. Null is not replaced.
   */
  public DoctrineItem(String title, String subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }
}
