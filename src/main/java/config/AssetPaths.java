package config;

/** Asset locations of the daily missal page template and the monthly reflection files. */
public class AssetPaths {
  /** The missal HTML template; its base URL is file:///android_asset/missal_template.html. */
  public String templatePath = "missal_template.html";
  /** Folder of reflection files; Missal_Display appends "$yyyy/mon_yyyy.nd". */
  public String reflectionsPath = "missal_html/ref_txt_files/";
}
