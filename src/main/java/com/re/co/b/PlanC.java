/*
 * Models a timed-task plan read through Gson: one global timing block plus a list of per-entry
 * parameters, each field bound either by its own name or by an explicit JSON key. The nested beans
 * hold only data, with getters and setters that read and write the public fields directly. The
 * toString methods turn the whole tree into a single readable string.
 */
package com.re.co.b;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlanC implements Serializable {

    /**
     * The JSON key is capitalised as TimedTask, so the annotation is needed; without it Gson would
     * look for timedTask.
     */
    @SerializedName("TimedTask")
    public TimedTaskBean timedTask;
    /**
     * No annotation here, so the JSON array must be keyed params exactly; an absent key leaves the
     * list null.
     */
    public List<ParamsBean> params;

    public List<ParamsBean> getParams() {
        return params;
    }

    public TimedTaskBean getTimedTask() {
        return timedTask;
    }

    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }

    public void setTimedTask(TimedTaskBean timedTask) {
        this.timedTask = timedTask;
    }

    @Override
    public String toString() {
        // Each bean is followed by a newline, the last one included, so beans A and B give A,
        // newline, B, newline; a null list gives an empty string.
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (ParamsBean bean : params) {
                sb.append(bean.toString());
                sb.append("\n");
            }
        }
        // String concatenation prints a null timedTask as the word null instead of throwing.
        return "PlanC{" +
                "timedTask=" + timedTask +
                ", params=" + sb.toString() +
                '}';
    }

    /**
     * Each field binds to a fixed JSON key through its annotation, so a field can be renamed
     * without affecting parsing, while a changed key leaves that field at zero.
     */
    public static class TimedTaskBean {

        @SerializedName("CheckTime_InSecs")
        public long checkTime;
        @SerializedName("GlobalInterval_InSeconds")
        public long globalInterval;
        /**
         * The key contains dots and a plus sign; SerializedName takes it verbatim, so it must
         * match the JSON character for character.
         */
        @SerializedName("GlobalInterval2.8.2+_InSeconds")
        public long globalInterval282;
        @SerializedName("MaxNumPerScreenOn")
        public int maxNumPerScreenOn;
        @SerializedName("TimeLeaveMain_InSecs")
        public long timeLeaveMain;

        public long getCheckTime() {
            return checkTime;
        }

        public long getGlobalInterval() {
            return globalInterval;
        }

        public long getGlobalInterval282() {
            return globalInterval282;
        }

        public int getMaxNumPerScreenOn() {
            return maxNumPerScreenOn;
        }

        public long getTimeLeaveMain() {
            return timeLeaveMain;
        }

        public void setCheckTime(long checkTime) {
            this.checkTime = checkTime;
        }

        public void setGlobalInterval(long globalInterval) {
            this.globalInterval = globalInterval;
        }

        public void setGlobalInterval282(long globalInterval282) {
            this.globalInterval282 = globalInterval282;
        }

        public void setMaxNumPerScreenOn(int maxNumPerScreenOn) {
            this.maxNumPerScreenOn = maxNumPerScreenOn;
        }

        public void setTimeLeaveMain(long timeLeaveMain) {
            this.timeLeaveMain = timeLeaveMain;
        }

        @Override
        public String toString() {
            return "TimedTaskBean{" +
                    "checkTime=" + checkTime +
                    ", globalInterval=" + globalInterval +
                    ", globalInterval282=" + globalInterval282 +
                    ", maxNumPerScreenOn=" + maxNumPerScreenOn +
                    ", timeLeaveMain=" + timeLeaveMain +
                    '}';
        }
    }

    /**
     * No field is annotated, so JSON keys must equal the field names; any key missing from an
     * entry leaves its field at the Java default of zero, false or null.
     */
    public static class ParamsBean {

        public String name;
        public long funInSeconds;
        public long validTime;
        public int maxTimes;
        public long silenceTime;
        public int totalTime;
        public boolean enabled;
        public int priority;

        /**
         * The boolean has an is-prefixed getter, while every other field here has a get-prefixed
         * one.
         */
        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public long getFunInSeconds() {
            return funInSeconds;
        }

        public int getMaxTimes() {
            return maxTimes;
        }

        public String getName() {
            return name;
        }

        public int getPriority() {
            return priority;
        }

        public long getSilenceTime() {
            return silenceTime;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setMaxTimes(int maxTimes) {
            this.maxTimes = maxTimes;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setSilenceTime(long silenceTime) {
            this.silenceTime = silenceTime;
        }

        public void setFunInSeconds(long funInSeconds) {
            this.funInSeconds = funInSeconds;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public long getValidTime() {
            return validTime;
        }

        public void setValidTime(long validTime) {
            this.validTime = validTime;
        }

        @Override
        public String toString() {
            return "ParamsBean{" +
                    "name='" + name + '\'' +
                    ", funInSeconds=" + funInSeconds +
                    ", validTime=" + validTime +
                    ", maxTimes=" + maxTimes +
                    ", silenceTime=" + silenceTime +
                    ", totalTime=" + totalTime +
                    ", enabled=" + enabled +
                    ", priority=" + priority +
                    '}';
        }
    }
}
