/*
 * Carries the event history of one claim: id, info and status plus claim_events, a list of
 * ClaimEventsEntity entries that each pair an event text with its time. Field names match the
 * sample keys below. The sample id has the same form as claim_no in the claim beans, not the
 * date-prefixed form used elsewhere.
 */
package com.briteza.server.web.utils.bean;

import java.util.List;

public class ClaimTraceBean {
	
	
	/**
	 * id : B1234567890
	 * info : 理赔回执内容
	 * status : 0
	 * claim_events : [{"event_instr":"理赔建档","event_time":"2016-03-02"},{"event_instr":"待保全确认","event_time":"2016-03-02"}]
	 */

	private String id;
	private String info;
	private int status;
	/**
	 * Entries keep the order in which they were set. Nothing here sorts them by event_time.
	 */
	private List<ClaimEventsEntity> claim_events;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setClaim_events(List<ClaimEventsEntity> claim_events) {
		this.claim_events = claim_events;
	}

	public String getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public int getStatus() {
		return status;
	}

	public List<ClaimEventsEntity> getClaim_events() {
		return claim_events;
	}

	public static class ClaimEventsEntity {
		/**
		 * event_instr : 理赔建档
		 * event_time : 2016-03-02
		 */

		private String event_instr;
		private String event_time;

		public void setEvent_instr(String event_instr) {
			this.event_instr = event_instr;
		}

		public void setEvent_time(String event_time) {
			this.event_time = event_time;
		}

		public String getEvent_instr() {
			return event_instr;
		}

		public String getEvent_time() {
			return event_time;
		}
	}
}
