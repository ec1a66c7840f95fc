/*
 * Drives SoundManager with libGDX audio replaced by proxies: Gdx.files answers null to every call,
 * and each newSound or other Audio call makes a recorder that appends "id method" to calls, so the
 * tests assert on the exact call sequence. made numbers the recorders in creation order, giving
 * sound0, music0, music1. Setting soundOn or musicOn directly and then calling initialize checks
 * that initialize restores the value last given to the setter.
 */
package sc.lib.tool;

import static org.junit.Assert.*;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** soundOn and musicOn gate playback, switching them off stops what plays, and they are kept in LocalDB. */
public class SoundManagerTest {
	/** Calls made on the sounds and tracks, e.g. "a.ogg play", "bg.mp3 new". */
	final List<String> calls = new ArrayList<>();
	int made;

	@Before
	public void recordAudio() {
		Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] { Files.class },
				(p, m, a) -> null);
		// Any Audio method other than newSound, newMusic included, is answered with a Music
		// recorder.
		Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class },
				(p, m, a) -> m.getName().equals("newSound") ? recorder(Sound.class, "sound") : recorder(Music.class, "music"));
	}

	/** Names each new sound or track by the order it was made in; a track plays between play and pause. */
	<T> T recorder(Class<T> type, String kind) {
		String id = kind + made++;
		calls.add(id + " new");
		boolean[] playing = { false };
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			calls.add(id + " " + m.getName());
			if (m.getName().equals("play"))
				playing[0] = true;
			if (m.getName().equals("pause"))
				playing[0] = false;
			if (m.getName().equals("isPlaying"))
				return playing[0];
			// Methods returning long, such as play and loop on a Sound, get 1; every other call
			// gets null.
			return m.getReturnType() == long.class ? 1L : null;
		}));
	}

	@Test
	public void soundOffPlaysNothingStopsWhatPlaysAndIsKept() {
		SoundManager.setSoundOn(true);
		SoundManager.playSound("a.ogg", false);
		// The second call reuses sound0, making no new sound, and loops it instead of playing it.
		SoundManager.playSound("a.ogg", true);
		assertEquals(List.of("sound0 new", "sound0 play", "sound0 loop"), calls);
		SoundManager.setSoundOn(false);
		SoundManager.playSound("a.ogg", false);
		SoundManager.playSound("b.ogg", false);
		assertEquals("sound0 stop", calls.get(calls.size() - 1));
		// Four calls in all: with sound off neither a.ogg nor b.ogg plays and b.ogg is never
		// loaded; the only new call is stop on sound0.
		assertEquals(4, calls.size());
		SoundManager.soundOn = true;
		SoundManager.initialize();
		assertFalse(SoundManager.soundOn);
	}

	@Test
	public void musicOffPlaysNoTrackAndPausesTheCurrentOne() {
		SoundManager.setMusicOn(false);
		SoundManager.playMusic("bg.mp3", true);
		assertTrue(calls.isEmpty());
		SoundManager.setMusicOn(true);
		SoundManager.playMusic("bg.mp3", true);
		SoundManager.playMusic("bg.mp3", true); // the same track goes on
		assertEquals(1, made);
		assertEquals(1, calls.stream().filter(c -> c.equals("music0 play")).count());
		calls.clear();
		SoundManager.setMusicOn(false);
		SoundManager.resumeMusic(); // music is off: stays paused
		assertFalse(calls.contains("music0 play"));
		assertTrue(calls.contains("music0 pause"));
		SoundManager.musicOn = true;
		SoundManager.initialize();
		assertFalse(SoundManager.musicOn);
		SoundManager.setMusicOn(true);
		SoundManager.resumeMusic();
		assertEquals("music0 play", calls.get(calls.size() - 1));
		SoundManager.playMusic("win.mp3", false); // another name replaces the track
		// Playing another name disposes music0 and makes and plays a second recorder, music1.
		assertTrue(calls.contains("music0 dispose"));
		assertEquals("music1 play", calls.get(calls.size() - 1));
	}
}
