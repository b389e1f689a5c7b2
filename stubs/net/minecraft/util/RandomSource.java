// Stand-in for the game/Forge type net.minecraft.util.RandomSource: a plain replacement holding only what the mod calls.
package net.minecraft.util;

public interface RandomSource {
    static RandomSource m_216327_() { return new Legacy(new java.util.Random().nextLong()); }
    static RandomSource m_216335_(long seed) { return new Legacy(seed); }

    void m_188584_(long seed);
    int m_188503_(int bound);
    long m_188505_();
    boolean m_188499_();
    float m_188501_();
    double m_188500_();
    double m_188583_();

    default int m_216339_(int origin, int bound) { return m_188503_(bound - origin) + origin; }

    default int nextInt(int bound) { return m_188503_(bound); }
    default float nextFloat() { return m_188501_(); }
    default double nextDouble() { return m_188500_(); }

    /** Seeded source on java.util.Random's generator (the game's legacy random uses the same one). */
    final class Legacy implements RandomSource {
        private final java.util.Random random;

        Legacy(long seed) { random = new java.util.Random(seed); }

        public void m_188584_(long seed) { random.setSeed(seed); }
        public int m_188503_(int bound) { return random.nextInt(bound); }
        public long m_188505_() { return random.nextLong(); }
        public boolean m_188499_() { return random.nextBoolean(); }
        public float m_188501_() { return random.nextFloat(); }
        public double m_188500_() { return random.nextDouble(); }
        public double m_188583_() { return random.nextGaussian(); }
    }
}
