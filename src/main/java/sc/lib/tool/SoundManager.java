/*
 * Sounds are cached by name in sounds and loaded on demand, so loadSounds only warms the cache.
 * Music keeps one Music object and its name, replaced when another name is played. Both on flags
 * are checked at play time only, except that turning one off also pauses the music or stops every
 * cached sound.
 */
package sc.lib.tool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

/**
 * Sound effects and one music track, read from snd/ (names carry their extension). musicOn and
 * soundOn gate playback; setMusicOn/setSoundOn also keep them in LocalDB, and initialize() reads
 * them back after LocalDB.unserialize().
 */
public class SoundManager {
	public static boolean musicOn = true;
	public static boolean soundOn = true;

	private static final String KEY_MUSIC = "musicOn";
	private static final String KEY_SOUND = "soundOn";

	/** Filled by loadSounds on a worker thread and read on the GL thread: guarded by itself. */
	private static final HashMap<String, Sound> sounds = new HashMap<String, Sound>();

	private static Music music;
	private static String musicName;

	public static void initialize() {
		if (LocalDB.isExistBoolean(KEY_MUSIC))
			musicOn = LocalDB.getBoolean(KEY_MUSIC);
		if (LocalDB.isExistBoolean(KEY_SOUND))
			soundOn = LocalDB.getBoolean(KEY_SOUND);
	}

	public static void loadSounds(String... names) {
		for (String name : names)
			sound(name);
	}

	/** Cached sound, loaded on first use; null when the file cannot be loaded. */
	private static Sound sound(String name) {
		synchronized (sounds) {
			Sound s = sounds.get(name);
			// A failed load is not cached and is tried again on the next call.
			if (s == null) {
				try {
					s = Gdx.audio.newSound(Tools.read(name, Tools.FILE_TYPE_SOUND));
					sounds.put(name, s);
				} catch (Exception e) {
					Gdx.app.error("SoundManager", "can't load sound " + name, e);
				}
			}
			return s;
		}
	}

	public static void playSound(String name, boolean loop) {
		if (!soundOn)
			return;
		Sound s = sound(name);
		if (s == null)
			return;
		if (loop)
			s.loop();
		else
			s.play();
	}

	/**
	 * Keeps one current track: the same name goes on playing, another name replaces it.
	 */
	public static synchronized void playMusic(String name, boolean loop) {
		if (!musicOn)
			return;
		if (music == null || !name.equals(musicName)) {
			if (music != null)
				music.dispose();
			// The old track is dropped before the new one loads, so a failed load leaves no
			// current track and the next call tries again.
			music = null;
			musicName = null;
			try {
				music = Gdx.audio.newMusic(Tools.read(name, Tools.FILE_TYPE_SOUND));
				musicName = name;
			} catch (Exception e) {
				Gdx.app.error("SoundManager", "can't load music " + name, e);
				return;
			}
		}
		// For the same name only the looping flag changes, and a playing track goes on from where
		// it is.
		music.setLooping(loop);
		if (!music.isPlaying())
			music.play();
	}

	public static synchronized void pauseMusic() {
		if (music != null && music.isPlaying())
			music.pause();
	}

	/** Continues the current track, if music is on. */
	public static synchronized void resumeMusic() {
		if (musicOn && music != null && !music.isPlaying())
			music.play();
	}

	/** Called when the activity pauses: the track is held so resumeMusic can continue it. */
	public static void setMusicStop() {
		pauseMusic();
	}

	public static void setMusicOn(boolean on) {
		musicOn = on;
		// The flag reaches the file only when LocalDB.serialize next runs.
		LocalDB.setBoolean(KEY_MUSIC, on);
		// Turning music on does not restart it; a later playMusic or resumeMusic does.
		if (!on)
			pauseMusic();
	}

	public static void setSoundOn(boolean on) {
		soundOn = on;
		LocalDB.setBoolean(KEY_SOUND, on);
		if (!on)
			synchronized (sounds) {
				for (Sound s : sounds.values())
					s.stop();
			}
	}
}
