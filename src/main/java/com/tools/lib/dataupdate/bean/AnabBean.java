/*
 * Mirrors a JSON document for Gson. The top level carries an "items" array of name/probability
 * entries and a "w_v2" array of WV2Bean records, and each record holds a nested event list and two
 * name lists. @SerializedName ties each Java field to its JSON key, so a Java field can be renamed
 * but its annotation value cannot. Keys missing from the JSON leave Java defaults: null for lists
 * and strings, 0 for ints. Only items has accessors; the other fields are read and written
 * directly.
 */
package com.tools.lib.dataupdate.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnabBean {
    @SerializedName("items")
    public List<AnabItemBean> items;

    /**
     * The Java name v2B does not follow the "w_v2" key; only the annotation decides the mapping.
     * The outer toString does not print this list.
     */
    @SerializedName("w_v2")
    public List<WV2Bean> v2B;

    public List<AnabItemBean> getItems() {
        return items;
    }

    public void setItems(List<AnabItemBean> items) {
        this.items = items;
    }

    public static class AnabItemBean{
        @SerializedName("event_name")
        public String event_name;

        @SerializedName("probability")
        public int probability;

        public String getEvent_name() {
            return event_name;
        }

        public void setEvent_name(String event_name) {
            this.event_name = event_name;
        }

        public int getProbability() {
            return probability;
        }

        public void setProbability(int probability) {
            this.probability = probability;
        }

        /**
         * The output uses the "AnabBean{" prefix, so one entry appears as AnabBean{event_name='x',
         * probability=5} inside the outer AnabBean{list=...}.
         */
        @Override
        public String toString() {
            return "AnabBean{" +
                    "event_name='" + event_name + '\'' +
                    ", probability=" + probability +
                    '}';
        }
    }

    public static class WV2Bean{
        @SerializedName("v")
        public String v;

        @SerializedName("p")
        public int p;

        @SerializedName("d")
        public List<Wv2Event> wv2EventList;

        @SerializedName("at_cr")
        public List<Act> at_cr;

        @SerializedName("at_de")
        public List<Act> at_de;

        /**
         * The output leaves out at_cr and at_de. The d list prints through Wv2Event.toString, for
         * example [Wv2Event{name='a', p=1, pct=2}], or as null when the key is absent.
         */
        @Override
        public String toString() {
            return "WV2Bean{" +
                    "v='" + v + '\'' +
                    ", p=" + p +
                    ", wv2EventList=" + wv2EventList +
                    '}';
        }

        /**
         * Act maps only the "n" key; Gson ignores any other keys in the at_cr or at_de objects.
         */
        public static class Act {
            @SerializedName("n")
            public String name;
        }

        public static class Wv2Event{
            @SerializedName("n")
            public String name;

            /**
             * p and pct are separate JSON keys. A missing one reads as 0, which callers cannot
             * tell apart from an explicit 0.
             */
            @SerializedName("p")
            public int p;

            @SerializedName("pct")
            public int pct;

            @Override
            public String toString() {
                return "Wv2Event{" +
                        "name='" + name + '\'' +
                        ", p=" + p +
                        ", pct=" + pct +
                        '}';
            }
        }
    }


    @Override
    public String toString() {
        String result = "";
        // A null items list, as when "items" is missing from the JSON, prints as empty.
        // Entries are joined with no separator between them.
        if (items != null) for (AnabItemBean item : items) {
            result += item.toString();
        }

        return "AnabBean{" +
                "list=" + result +
                '}';
    }
}
