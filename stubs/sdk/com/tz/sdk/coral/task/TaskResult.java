// Stand-in for the TZ Coral SDK: the result of a submitted task.
package com.tz.sdk.coral.task;

public class TaskResult {
}
