// Stand-in for TUIKit (tuicore, the app's addition): conversation IDs that the conversation list
// leaves out (set from the app's config).
package com.tencent.qcloud.tuicore.custom_data;

import java.util.ArrayList;
import java.util.List;

public class IMConfig {
    public static List<String> filterConversationIDList = new ArrayList<>();
}
