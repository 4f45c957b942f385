package model;

/**
 * One row of the hymn list: title, bracketed code ("[42A]" or ""), category (subtitle) and
 * source followed by the lyrics (type). Null parts are kept as "" so the search can lowercase them.
 */
public class HymnItem {
    private final String title, code, subtitle, type;

    public HymnItem(String title, String code, String subtitle, String type) {
        // Each null part becomes "", so callers can call String methods without a null check.
        this.title = title == null ? "" : title;
        this.code = code == null ? "" : code;
        this.subtitle = subtitle == null ? "" : subtitle;
        this.type = type == null ? "" : type;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getType() {
        return type;
    }
}
