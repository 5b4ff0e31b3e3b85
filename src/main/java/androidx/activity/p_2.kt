package androidx.activity

import androidx.compose.ui.input.pointer.b0_2
import functional.Action
import logging.Logger2
import logging.LoggerFactory
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.LinkedBlockingQueue

/**
 * Holds two untyped fields whose contents depend on the constructor used.
 * As a logger factory, [k] caches one logger per name and [m] is the queue they share.
 */
class p_2 : LoggerFactory {
	@JvmField var c: Boolean = false
	@JvmField val k: Any
	@JvmField val m: Any

	constructor(k: androidx.collection.m_2, m: androidx.compose.material.ripple.f_2) {
		this.k = k
		this.m = m
	}

	constructor() {
		this.c = false
		this.k = HashMap<String, org.slf4j.helpers.a_2>()
		this.m = LinkedBlockingQueue<Any>()
	}

	constructor(i: l_2.i_2, f: f_2) {
		this.k = Any()
		this.m = ArrayList<Action>()
	}

	/**
	 * Synchronized because the map is a plain HashMap; without it two threads could each create
	 * and store a logger for the same name.
	 */
	@Synchronized
	override fun getLogger(name: String): Logger2 {
		val loggers = this.k as HashMap<String, org.slf4j.helpers.a_2>
		var logger: org.slf4j.helpers.a_2? = loggers.get(name)
		if (logger == null) {
			// All loggers share one queue, and each takes the current value of c when created, so
			// later changes to c do not reach it.
			logger = org.slf4j.helpers.a_2(name, this.m as LinkedBlockingQueue<Any>, this.c)
			loggers.put(name, logger)
		}
		return logger
	}

	/** Returns the `h` flag of the first entry whose id matches [l], or false when none matches. */
	fun b(l: Long): Boolean {
		// This is a linear scan where the first matching id wins. An empty list or no match gives
		// false.
		val list = (this.m as androidx.compose.material.ripple.f_2).k as List<*>
		val size = list.size
		var i = 0
		var obj: Any? = null
		while (true) {
			if (i >= size) {
				obj = null
				break
			}
			obj = list.get(i)
			if (b0_2.a((obj as androidx.compose.ui.input.pointer.q_2).a, l)) {
				break
			}
			i++
		}
		val change = obj as androidx.compose.ui.input.pointer.q_2?
		return change?.h ?: false
	}

	fun c() {
		// The actions run while holding the lock on k. Clearing after the loop means each queued
		// action runs once.
		synchronized(this.k) {
			this.c = true
			for (action in this.m as ArrayList<Action>) {
				action.invoke()
			}
			(this.m as ArrayList<*>).clear()
		}
	}
}
