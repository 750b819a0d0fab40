/*
 * Serves two roles chosen by the caller. edit reads first as ignored property names and passes
 * them, second and the Field to BeanUtil.b. invoke uses kind: 1 fires onStateEvent, while any
 * other kind reads second as FrameCounters.
 */
package app.misc;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.Editor;

import app.media.ListenerList;

import app.video.FrameCounters;

import app.analytics.PlaybackListener;

import java.lang.reflect.Field;

public final class EditorInvoker implements Editor, ListenerList.Event {
	public final Object first;
	public final Object second;
	public final int kind;
	
	public EditorInvoker(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public Object edit(Object ob) {
		String[] ignoreProperties = (String[]) first;
		return BeanUtil.b(ignoreProperties, second, ((Field) ob));
	}

	@Override
	public void invoke(Object state) {
		switch(kind) {
			
			case 1:{
				PlaybackListener listener = (PlaybackListener) state;
				listener.onStateEvent();
				return;
			}
			
			// Counters are stored on the listener before onCountersUpdated runs, so the callback
			// sees the new values.
			default:{
				FrameCounters counters = (FrameCounters) second;
				PlaybackListener listener = (PlaybackListener) state;
				listener.updateCounters(counters);
				listener.onCountersUpdated();
				return;
			}
			
		}
		
	}
}
