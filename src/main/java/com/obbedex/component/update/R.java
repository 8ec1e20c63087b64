package com.obbedex.component.update;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int bjmgf_sdk_bg = 0x7f040084;

    private drawable() {
    }
  }

  public static final class id {
    public static final int ft_component_update_logoId = 0x7f0502f8;
    public static final int ft_component_update_progressBar = 0x7f0502f9;
    public static final int ft_component_update_tips_textview = 0x7f0502fa;
    public static final int ft_component_update_updateDialogLlId = 0x7f0502fb;

    private id() {
    }
  }

  public static final class layout {
    public static final int ft_component_update_update = 0x7f06009d;

    private layout() {
    }
  }

  public static final class string {
    public static final int default_filedownloader_notification_content = 0x7f080389;
    public static final int default_filedownloader_notification_title = 0x7f08038a;
    public static final int ft_component_update_open_browser = 0x7f08042e;
    public static final int ft_component_update_tips = 0x7f08042f;
    public static final int ft_component_update_url_is_fail = 0x7f080430;

    private string() {
    }
  }

  public static final class xml {
    public static final int apk_file_provider_paths = 0x7f0b0001;

    private xml() {
    }
  }
}
