/*
 * Holds a reward page's data in plain fields: two times, an invitation count and a RewardInfoBean.
 * RewardInfoBean carries four fixed level slots, each a RewardLevelBean with an id and a list of
 * RewardsBean entries, so reaching one reward goes home, info, level, rewards. No constructor or
 * setter assigns anything, so every field keeps its Java default (0 or null) unless it is filled
 * from outside the class.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class MoneyRewardHomeBean {
    /**
     * now_time and end_time are both plain longs with no conversion here, so any comparison
     * between them is left to callers.
     */
    private long now_time;
    private long end_time;
    private int invitation_num;
    private RewardInfoBean reward_info;

    public long getNow_time() {
        return now_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getInvitation_num() {
        return invitation_num;
    }

    public RewardInfoBean getReward_info() {
        return reward_info;
    }

    public static class RewardInfoBean {
        /**
         * The levels are separate fields rather than a list, so code that walks them must call all
         * four getters, and any level may be null.
         */
        private RewardLevelBean reward_level_one;
        private RewardLevelBean reward_level_two;
        private RewardLevelBean reward_level_three;
        private RewardLevelBean reward_level_four;

        public RewardLevelBean getReward_level_one() {
            return reward_level_one;
        }

        public RewardLevelBean getReward_level_two() {
            return reward_level_two;
        }

        public RewardLevelBean getReward_level_three() {
            return reward_level_three;
        }

        public RewardLevelBean getReward_level_four() {
            return reward_level_four;
        }
    }

    public static class RewardLevelBean {
        private int get_reward_id;
        private List<RewardsBean> rewards;

        public int getGet_reward_id() {
            return get_reward_id;
        }

        public List<RewardsBean> getRewards() {
            return rewards;
        }
    }

    public static class RewardsBean {
        private int reward_id;
        private String reward;
        private String info;

        public int getReward_id() {
            return reward_id;
        }

        public String getReward() {
            return reward;
        }

        public String getInfo() {
            return info;
        }
    }
}
