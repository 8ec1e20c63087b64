/*
 * Keeps at most one PollingTimeoutTask for the whole process, behind a lazily created singleton.
 * Each tick and the final timeout are posted on EventBus as events carrying the caller's tag.
 * Subscribers match on that tag to tell their countdown from others.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import com.obbedex.ft_eventbus.EventBus;

/**
 * 全局倒计时：同一时间只有一个，每次 tick 和结束时通过 EventBus 发带 tag 的事件，
 * 页面在 onEventMainThread 里按 tag 认领
 */
public class PollingTaskUtil {
	/**
	 * Created on the first getDefault call; synchronized so two threads cannot create two
	 * instances.
	 */
	private static PollingTaskUtil instance;
	/**
	 * The single active countdown, or null once it has been suspended.
	 */
	private PollingTimeoutTask globalTask;

	public static synchronized PollingTaskUtil getDefault() {
		if (instance == null) {
			instance = new PollingTaskUtil();
		}
		return instance;
	}

	/**
	 * 开始新的倒计时，正在进行的倒计时先停掉
	 */
	public void startPollingTask(long period, long delay, long maxTime, final String taskTag) {
		// Stops the previous countdown first. Its pending ticks are removed, so no late events
		// with the old tag arrive.
		suspendGlobalPolling();
		// The tag is captured by the listener, so every event from this countdown carries the same
		// tag.
		globalTask = new PollingTimeoutTask(period, delay, maxTime, new PollingTimeoutTask.PollingListener() {
			@Override
			public void onExecute() {
				EventBus.getDefault().post(new PollingExecuteEvent(taskTag));
			}

			@Override
			public void onTimeout() {
				EventBus.getDefault().post(new PollingTimeoutEvent(taskTag));
			}
		});
		globalTask.startPolling();
	}

	public void suspendGlobalPolling() {
		if (globalTask != null) {
			globalTask.suspendPolling();
			// Cleared so a second suspend call does nothing.
			globalTask = null;
		}
	}

	/**
	 * Posted on every tick; it carries only the tag.
	 */
	public static class PollingExecuteEvent {
		private final String taskTag;

		public PollingExecuteEvent(String taskTag) {
			this.taskTag = taskTag;
		}

		public String getTaskTag() {
			return taskTag;
		}
	}

	/**
	 * Posted once, when maxTime has passed; no further events follow for that tag.
	 */
	public static class PollingTimeoutEvent {
		private final String taskTag;

		public PollingTimeoutEvent(String taskTag) {
			this.taskTag = taskTag;
		}

		public String getTaskTag() {
			return taskTag;
		}
	}
}
