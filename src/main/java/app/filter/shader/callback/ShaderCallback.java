/*
 * Empty interface with no methods; TimeShaderFilter implements it.
 */
package app.filter.shader.callback;

public interface ShaderCallback {
}
