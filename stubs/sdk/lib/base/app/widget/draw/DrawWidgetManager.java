// Stand-in for the DP content SDK's widget factory entry (the app imports it as
// lib.base.app.widget.draw.DrawWidgetManager): its draw widgets are the stand-in feed.
package lib.base.app.widget.draw;

import com.bytedance.sdk.dp.DPDrawWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public final class DrawWidgetManager {
    private DrawWidgetManager() {}

    public static IDPWidgetFactory create() {
        return DPDrawWidget::new;
    }
}
