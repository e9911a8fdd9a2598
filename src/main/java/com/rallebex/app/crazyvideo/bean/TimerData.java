/*
 * Plain holder for timer values that BaseActivity fills by parsing server responses with JsonUtil,
 * keeping the underscore name count_down alongside the other four ints.
 */
package com.rallebex.app.crazyvideo.bean;

public class TimerData {
    public int status;
    /**
     * The only field BaseActivity reads: it becomes taskProgress and so the progress view's total.
     */
    public int second;
    public int amount;
    public int incentive;
    public int count_down;

    public int getAmount() {
        return amount;
    }

    public int getCount_down() {
        return count_down;
    }

    public int getIncentive() {
        return incentive;
    }

    public int getSecond() {
        return second;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public void setIncentive(int incentive) {
        this.incentive = incentive;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
