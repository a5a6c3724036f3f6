package com.brivato.GameWorld.Bird;

/**
 * Per-frame update, spawning and cleanup operations that BirdManager implements.
 */
public  interface BirdManagerOperations {
	public void Update(final float pSecond);
    public void  createBirds();
    public void  cleanBirds();
}
