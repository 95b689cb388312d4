/*
 * Provides one static table of 59 fixed Chinese label strings looked up by index.
 */
package unnamed;

public class LabelStrings {
    /**
     * Index 0 is empty, and each inline marker gives the index of the entry after it. Numerals "0"
     * to "7" occupy 21 to 28 and "8" to "16" occupy 33 to 41, with four other labels at 29 to 32
     * between them.
     */
    public static final String[] labels = {
            "",
            "值",
            "应答",
            "报警",
            // 4
            "高高限",
            "高高限状态",
            "高限",
            "高限状态",
            "低限",
            // 9
            "低限状态",
            "低低限",
            "低低限状态",
            "大偏差",
            "大偏差状态",
            // 14
            "小偏差",
            "小偏差状态",
            "偏差目标值",
            "变化率",
            "变化率状态",
            // 19
            "最大值",
            "最小值",
            // 21
            "0", "1", "2", "3", "4", "5", "6", "7",
            "报警组ID", "优先级", "扩展域1", "扩展域2",
            // 33
            "8", "9", "10", "11", "12", "13", "14", "15", "16",
            "变量名称", "变量注释", "最小原始值", "最大原始值", "质量戳", "质量戳名称",
            // 48
            "年","月","日","时","分","秒","毫秒","日期字符串","时间字符串","时区","无序列号"
            };
}
