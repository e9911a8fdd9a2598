package com.rallebex.lib.sub_luck;

import dl.Function0;
import dl.Lambda;
import dl.Unit;

/**
 * No-op default callback that returns Unit, so callers can always invoke it.
 */
public final class EmptyCallback extends Lambda implements Function0 {
	public static final EmptyCallback INSTANCE = new EmptyCallback();

	@Override
	public Object invoke() {
		doNothing();
		return Unit.a;
	}

	public EmptyCallback() {
		super(0);
	}

	public final void doNothing() {}
}
