package androidx.browser;

public final class R {
  private R() {}

  public static final class color {
    public static int browser_actions_bg_grey = 0x7f050029;

    public static int browser_actions_divider_color = 0x7f05002a;

    public static int browser_actions_text_color = 0x7f05002b;

    public static int browser_actions_title_color = 0x7f05002c;

    private color() {}
  }

  public static final class dimen {
    public static int browser_actions_context_menu_max_width = 0x7f060053;

    public static int browser_actions_context_menu_min_padding = 0x7f060054;

    private dimen() {}
  }

  public static final class id {
    public static int browser_actions_header_text = 0x7f080064;

    public static int browser_actions_menu_item_icon = 0x7f080065;

    public static int browser_actions_menu_item_text = 0x7f080066;

    public static int browser_actions_menu_items = 0x7f080067;

    public static int browser_actions_menu_view = 0x7f080068;

    private id() {}
  }

  public static final class layout {
    public static int browser_actions_context_menu_page = 0x7f0b0026;

    public static int browser_actions_context_menu_row = 0x7f0b0027;

    private layout() {}
  }

  public static final class string {
    public static int copy_toast_msg = 0x7f0f003d;

    public static int fallback_menu_item_copy_link = 0x7f0f0041;

    public static int fallback_menu_item_open_in_browser = 0x7f0f0042;

    public static int fallback_menu_item_share_link = 0x7f0f0043;

    private string() {}
  }

  public static final class xml {
    public static int image_share_filepaths = 0x7f120000;

    private xml() {}
  }
}
