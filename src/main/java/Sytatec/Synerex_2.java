package Sytatec;

/**
 * A drawable drawn by a shader whose uniforms can be set by name.
 */
public interface Synerex_2 {
    void setColorUniform(String key, int color);

    void setFloatUniform(String key, float value);
}
