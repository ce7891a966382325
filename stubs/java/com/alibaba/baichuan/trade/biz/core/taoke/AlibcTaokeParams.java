/* Stand-in for the Alibaba Baichuan trade SDK: affiliate parameters of a trade page; no affiliate service is reached here,
 * so they are not used. */
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }

    public void setPid(String pid) { }
}
