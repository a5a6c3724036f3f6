// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.audio.sound;

/** Keeps volume and rate and counts its plays; nothing is played aloud. */
public class Sound {
	private float mVolume = 1;
	private float mRate = 1;
	private int mPlayCount;

	Sound() {
	}

	public void play() {
		this.mPlayCount++;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setRate(final float pRate) {
		this.mRate = pRate;
	}

	public float getRate() {
		return this.mRate;
	}
}
