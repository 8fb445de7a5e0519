/*
 * Holds referral reward results: a total, a ratio and a list of Share records, each naming the
 * referrer, the referred member and that member's UserInfo. Only the Share type tag depends on
 * language, and it is chosen on each call through App.isZh().
 */
package com.calvitro.jisutong.entity;

import com.calvitro.jisutong.App;

import java.util.List;

/**
 * 推荐奖励
 */
public class ShareList {
    /**
     * 总推荐奖励
     */
    private Double RewardTotal;
    /**
     * 推荐奖励比例
     */
    private Double RewardRatio;

    /**
     * Both reward values are boxed Doubles and may be null; unboxing a null one into a double
     * throws NullPointerException.
     */
    public Double getRewardRatio() {
        return RewardRatio;
    }

    public void setRewardRatio(Double rewardRatio) {
        RewardRatio = rewardRatio;
    }

    public Double getRewardTotal() {
        return RewardTotal;
    }

    public void setRewardTotal(Double rewardTotal) {
        RewardTotal = rewardTotal;
    }

    /**
     * The field is named List. Where a type is expected, as in the accessors below, the name still
     * means java.util.List, but in an expression inside this class it means this field.
     */
    private List<Share> List;

    public List<ShareList.Share> getList() {
        return List;
    }

    public void setList(List<ShareList.Share> list) {
        List = list;
    }


    /**
     * One referral record. Every field is a String except TargetMember, so Reward, Status and
     * CreateTime are kept as text with no parsing.
     */
    public static class Share {
        private String Reward;
        /**
         * 会员ID，推荐人
         */
        private String MemberId;
        /**
         * 被推荐人ID
         */
        private String TargetId;
        /**
         * 推荐类型
         */
        private String Type;
        /**
         * 推荐类型
         */
        private String TypeTag;
        private String TypeEnTag;
        /**
         * 推荐状态
         */
        private String Status;
        /**
         * 创建时间
         */
        private String CreateTime;
        private UserInfo TargetMember;

        public String getTypeEnTag() {
            return TypeEnTag;
        }

        public void setTypeEnTag(String typeEnTag) {
            TypeEnTag = typeEnTag;
        }

        /**
         * Returns TypeTag under Chinese and TypeEnTag otherwise, while setTypeTag writes only
         * TypeTag. For example, after setTypeTag("a") in English mode this still returns whatever
         * TypeEnTag holds.
         */
        public String getTypeTag() {
            return App.isZh() ? TypeTag : TypeEnTag;
        }

        public void setTypeTag(String typeTag) {
            TypeTag = typeTag;
        }

        public String getReward() {
            return Reward;
        }

        public void setReward(String reward) {
            Reward = reward;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }

        public String getTargetId() {
            return TargetId;
        }

        public void setTargetId(String targetId) {
            TargetId = targetId;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public UserInfo getTargetMember() {
            return TargetMember;
        }

        public void setTargetMember(UserInfo targetMember) {
            TargetMember = targetMember;
        }
    }
}
