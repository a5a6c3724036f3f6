package com.brivato.Customize;

import com.badlogic.gdx.math.Vector2;

public class GameTools {
	/**
	 * The straight-line distance between the two points.
	 */
	public float getDistance(Vector2 pA, Vector2 pB) {
		return pA.dst(pB);
	}
}
