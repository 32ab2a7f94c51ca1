/*
 * Plain data holder for one pattern entry: selection, pay and lock flags, icon, names and a list
 * of long arrays; @Keep stops shrinking tools from removing or renaming its members.
 */
package strong.vibrator.massage.vibration.forwomen.home.main.data;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PatternInfo {

    // 选中
    public boolean selected;

    // 是否需要价格
    public boolean needPay;

    public boolean hasLock;

    // 图标
    public
    @DrawableRes
    int patternIcon;

    // 名称
    public String patternName;

    // fb需要上报的type
    public String fbName;

    // pattern 类型
    public String patternType;

    public List<long[]> patterns;

}
