/*
 * Holds a nested snapshot of refund rule data and a list of reason entries, each carrying
 * per-passenger price and refund fee records. Every class here is a plain mutable holder: fields
 * start at Java defaults (0, false or null) and change only through setters, with no validation,
 * copying or computed values. Reading goes top down, from refundRuleInfo to its timePointCharges,
 * or from tgqReasons to each entry's refundPassengerPriceInfoList and then to its base price and
 * fee parts. The nested classes are static, so each can be built and filled on its own without an
 * outer instance.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class PlaneRetreatTicketApplyBean {

    /**
     * Stays null until setRefundRuleInfo is called, so callers must check it before reading its
     * rule texts or its time point list.
     */
    private RefundRuleInfoBean refundRuleInfo;
    /**
     * The getter and setter pass this list reference straight through, so edits a caller makes to
     * the returned list show up here too. It is null when never set.
     */
    private List<TgqReasonsBean> tgqReasons;

    public RefundRuleInfoBean getRefundRuleInfo() {
        return refundRuleInfo;
    }

    public void setRefundRuleInfo(RefundRuleInfoBean refundRuleInfo) {
        this.refundRuleInfo = refundRuleInfo;
    }

    public List<TgqReasonsBean> getTgqReasons() {
        return tgqReasons;
    }

    public void setTgqReasons(List<TgqReasonsBean> tgqReasons) {
        this.tgqReasons = tgqReasons;
    }

    /**
     * Groups the rule texts with a flag and a list of time-based charges. None of these fields is
     * derived from another inside the class.
     */
    public static class RefundRuleInfoBean {

        /**
         * Plain int with a default of 0. The class attaches no meaning to particular values.
         */
        private int viewType;
        /**
         * Boolean property named hasTime, so its getter is isHasTime rather than getHasTime,
         * following the JavaBean rule for boolean fields.
         */
        private boolean hasTime;
        private String tgqText;
        private String signText;
        private String childTgqMsg;
        /**
         * No link to hasTime is enforced: this list can be null, empty or filled whatever that
         * flag holds.
         */
        private List<TimePointChargesBean> timePointCharges;

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public boolean isHasTime() {
            return hasTime;
        }

        public void setHasTime(boolean hasTime) {
            this.hasTime = hasTime;
        }

        public String getTgqText() {
            return tgqText;
        }

        public void setTgqText(String tgqText) {
            this.tgqText = tgqText;
        }

        public String getSignText() {
            return signText;
        }

        public void setSignText(String signText) {
            this.signText = signText;
        }

        public String getChildTgqMsg() {
            return childTgqMsg;
        }

        public void setChildTgqMsg(String childTgqMsg) {
            this.childTgqMsg = childTgqMsg;
        }

        public List<TimePointChargesBean> getTimePointCharges() {
            return timePointCharges;
        }

        public void setTimePointCharges(List<TimePointChargesBean> timePointCharges) {
            this.timePointCharges = timePointCharges;
        }

        /**
         * One charge point, made of two whole-number fees paired with a time given both as an int
         * and as display text.
         */
        public static class TimePointChargesBean {

            private int changeFee;
            private int returnFee;
            /**
             * Kept separately from timeText. Setting one never updates the other, so callers that
             * change the time must set both to keep them in step.
             */
            private int time;
            private String timeText;

            public int getChangeFee() {
                return changeFee;
            }

            public void setChangeFee(int changeFee) {
                this.changeFee = changeFee;
            }

            public int getReturnFee() {
                return returnFee;
            }

            public void setReturnFee(int returnFee) {
                this.returnFee = returnFee;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getTimeText() {
                return timeText;
            }

            public void setTimeText(String timeText) {
                this.timeText = timeText;
            }
        }
    }

    /**
     * One reason entry with a numeric code, a message, a flag, an untyped segment value and the
     * per-passenger price records for that reason.
     */
    public static class TgqReasonsBean {

        private int code;
        private String msg;
        /**
         * Read through isWill, the boolean accessor form.
         */
        private boolean will;
        /**
         * Typed as Object, so any value can be stored here. Readers must check its runtime type
         * before casting.
         */
        private Object changeFlightSegmentList;
        /**
         * May be null or empty. Each element splits into a base price part and a refund fee part.
         */
        private List<RefundPassengerPriceInfoListBean> refundPassengerPriceInfoList;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isWill() {
            return will;
        }

        public void setWill(boolean will) {
            this.will = will;
        }

        public Object getChangeFlightSegmentList() {
            return changeFlightSegmentList;
        }

        public void setChangeFlightSegmentList(Object changeFlightSegmentList) {
            this.changeFlightSegmentList = changeFlightSegmentList;
        }

        public List<RefundPassengerPriceInfoListBean> getRefundPassengerPriceInfoList() {
            return refundPassengerPriceInfoList;
        }

        public void setRefundPassengerPriceInfoList(List<RefundPassengerPriceInfoListBean> refundPassengerPriceInfoList) {
            this.refundPassengerPriceInfoList = refundPassengerPriceInfoList;
        }

        /**
         * Pairs one passenger's base price data with that passenger's refund fees. The two parts
         * are separate objects, set independently.
         */
        public static class RefundPassengerPriceInfoListBean {

            /**
             * Null until set, like refundFeeInfo. Readers should guard both before reading
             * passenger or fee fields.
             */
            private BasePassengerPriceInfoBean basePassengerPriceInfo;
            private RefundFeeInfoBean refundFeeInfo;
            /**
             * Declared as Object, like changeFlightSegmentList, so its contents are opaque to this
             * class.
             */
            private Object extraPriceInfo;

            public BasePassengerPriceInfoBean getBasePassengerPriceInfo() {
                return basePassengerPriceInfo;
            }

            public void setBasePassengerPriceInfo(BasePassengerPriceInfoBean basePassengerPriceInfo) {
                this.basePassengerPriceInfo = basePassengerPriceInfo;
            }

            public RefundFeeInfoBean getRefundFeeInfo() {
                return refundFeeInfo;
            }

            public void setRefundFeeInfo(RefundFeeInfoBean refundFeeInfo) {
                this.refundFeeInfo = refundFeeInfo;
            }

            public Object getExtraPriceInfo() {
                return extraPriceInfo;
            }

            public void setExtraPriceInfo(Object extraPriceInfo) {
                this.extraPriceInfo = extraPriceInfo;
            }

            /**
             * Holds passenger identity and the price parts. The class does not total ticketPrice,
             * constructionFee and fuelTax, so any sum is left to callers.
             */
            public static class BasePassengerPriceInfoBean {

                /**
                 * Nothing here ties disabled to disableReason, so either can be set without the
                 * other.
                 */
                private boolean disabled;
                private Object disableReason;
                /**
                 * This id is an int with a default of 0, so this class alone cannot tell a 0 id
                 * apart from an unset one.
                 */
                private int passengerId;
                private String passengerName;
                private String cardNum;
                private String passengerTypeStr;
                /**
                 * The three amounts are ints, so any sum a caller takes is integer arithmetic. For
                 * example, 500 + 50 + 0 gives 550 with no rounding.
                 */
                private int ticketPrice;
                private int constructionFee;
                private int fuelTax;

                public boolean isDisabled() {
                    return disabled;
                }

                public void setDisabled(boolean disabled) {
                    this.disabled = disabled;
                }

                public Object getDisableReason() {
                    return disableReason;
                }

                public void setDisableReason(Object disableReason) {
                    this.disableReason = disableReason;
                }

                public int getPassengerId() {
                    return passengerId;
                }

                public void setPassengerId(int passengerId) {
                    this.passengerId = passengerId;
                }

                public String getPassengerName() {
                    return passengerName;
                }

                public void setPassengerName(String passengerName) {
                    this.passengerName = passengerName;
                }

                public String getCardNum() {
                    return cardNum;
                }

                public void setCardNum(String cardNum) {
                    this.cardNum = cardNum;
                }

                public String getPassengerTypeStr() {
                    return passengerTypeStr;
                }

                public void setPassengerTypeStr(String passengerTypeStr) {
                    this.passengerTypeStr = passengerTypeStr;
                }

                public int getTicketPrice() {
                    return ticketPrice;
                }

                public void setTicketPrice(int ticketPrice) {
                    this.ticketPrice = ticketPrice;
                }

                public int getConstructionFee() {
                    return constructionFee;
                }

                public void setConstructionFee(int constructionFee) {
                    this.constructionFee = constructionFee;
                }

                public int getFuelTax() {
                    return fuelTax;
                }

                public void setFuelTax(int fuelTax) {
                    this.fuelTax = fuelTax;
                }
            }

            /**
             * Four int fees. No relation between the current and the next values is computed or
             * checked.
             */
            public static class RefundFeeInfoBean {

                private int refundFee;
                private int nextRefundFee;
                private int returnRefundFee;
                private int nextReturnRefundFee;

                public int getRefundFee() {
                    return refundFee;
                }

                public void setRefundFee(int refundFee) {
                    this.refundFee = refundFee;
                }

                public int getNextRefundFee() {
                    return nextRefundFee;
                }

                public void setNextRefundFee(int nextRefundFee) {
                    this.nextRefundFee = nextRefundFee;
                }

                public int getReturnRefundFee() {
                    return returnRefundFee;
                }

                public void setReturnRefundFee(int returnRefundFee) {
                    this.returnRefundFee = returnRefundFee;
                }

                public int getNextReturnRefundFee() {
                    return nextReturnRefundFee;
                }

                public void setNextReturnRefundFee(int nextReturnRefundFee) {
                    this.nextReturnRefundFee = nextReturnRefundFee;
                }
            }
        }
    }
}
