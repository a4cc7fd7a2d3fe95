// Stand-in for the GPU's OpenGL ES 2.0 driver (GL20): hands out ids, reports shaders compiled and linked, draws nothing.
package com.elverix.onelifequest;

import java.nio.*;

import com.badlogic.gdx.graphics.GL20;

/**
 * Implements libGDX's GL20 with no driver: drawing and upload calls do nothing, queries return
 * fixed answers, and create or generate calls take the next number from one shared counter.
 */
public class StubGL20 implements GL20 {
	private int ids;
	private void gen(int n, IntBuffer b) { for (int i = 0; i < n; i++) b.put(b.position() + i, ++ids); }
	public void glActiveTexture(int a) {}
	public void glBindTexture(int a, int b) {}
	public void glBlendFunc(int a, int b) {}
	public void glClear(int a) {}
	public void glClearColor(float a, float b, float c, float d) {}
	public void glClearDepthf(float a) {}
	public void glClearStencil(int a) {}
	public void glColorMask(boolean a, boolean b, boolean c, boolean d) {}
	public void glCompressedTexImage2D(int a, int b, int c, int d, int e, int f, int g, Buffer h) {}
	public void glCompressedTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) {}
	public void glCopyTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h) {}
	public void glCopyTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h) {}
	public void glCullFace(int a) {}
	public void glDeleteTextures(int a, IntBuffer b) {}
	public void glDeleteTexture(int a) {}
	public void glDepthFunc(int a) {}
	public void glDepthMask(boolean a) {}
	public void glDepthRangef(float a, float b) {}
	public void glDisable(int a) {}
	public void glDrawArrays(int a, int b, int c) {}
	public void glDrawElements(int a, int b, int c, Buffer d) {}
	public void glEnable(int a) {}
	public void glFinish() {}
	public void glFlush() {}
	public void glFrontFace(int a) {}
	public void glGenTextures(int a, IntBuffer b) { gen(a, b); }
	public int glGenTexture() { return ++ids; }
	/**
	 * Always 0 (GL_NO_ERROR); a real driver reports errors from earlier calls.
	 */
	public int glGetError() { return 0; }
	/**
	 * Fixed limits instead of the device's: 4096 for maximum texture size, 16 for the listed unit
	 * and attribute counts, 0 for any other query.
	 */
	public void glGetIntegerv(int a, IntBuffer b) { b.put(b.position(), a == GL_MAX_TEXTURE_SIZE ? 4096 : a == GL_MAX_TEXTURE_IMAGE_UNITS || a == GL_MAX_COMBINED_TEXTURE_IMAGE_UNITS || a == GL_MAX_TEXTURE_UNITS || a == GL_MAX_VERTEX_ATTRIBS ? 16 : 0); }
	public String glGetString(int a) { return a == GL_VERSION ? "OpenGL ES 2.0 stand-in" : ""; }
	public void glHint(int a, int b) {}
	public void glLineWidth(float a) {}
	public void glPixelStorei(int a, int b) {}
	public void glPolygonOffset(float a, float b) {}
	public void glReadPixels(int a, int b, int c, int d, int e, int f, Buffer g) {}
	public void glScissor(int a, int b, int c, int d) {}
	public void glStencilFunc(int a, int b, int c) {}
	public void glStencilMask(int a) {}
	public void glStencilOp(int a, int b, int c) {}
	public void glTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) {}
	public void glTexParameterf(int a, int b, float c) {}
	public void glTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) {}
	public void glViewport(int a, int b, int c, int d) {}
	public void glAttachShader(int a, int b) {}
	public void glBindAttribLocation(int a, int b, String c) {}
	public void glBindBuffer(int a, int b) {}
	public void glBindFramebuffer(int a, int b) {}
	public void glBindRenderbuffer(int a, int b) {}
	public void glBlendColor(float a, float b, float c, float d) {}
	public void glBlendEquation(int a) {}
	public void glBlendEquationSeparate(int a, int b) {}
	public void glBlendFuncSeparate(int a, int b, int c, int d) {}
	public void glBufferData(int a, int b, Buffer c, int d) {}
	public void glBufferSubData(int a, int b, int c, Buffer d) {}
	/**
	 * Reports complete for any framebuffer, even one never set up.
	 */
	public int glCheckFramebufferStatus(int a) { return GL_FRAMEBUFFER_COMPLETE; }
	public void glCompileShader(int a) {}
	public int glCreateProgram() { return ++ids; }
	public int glCreateShader(int a) { return ++ids; }
	public void glDeleteBuffer(int a) {}
	public void glDeleteBuffers(int a, IntBuffer b) {}
	public void glDeleteFramebuffer(int a) {}
	public void glDeleteFramebuffers(int a, IntBuffer b) {}
	public void glDeleteProgram(int a) {}
	public void glDeleteRenderbuffer(int a) {}
	public void glDeleteRenderbuffers(int a, IntBuffer b) {}
	public void glDeleteShader(int a) {}
	public void glDetachShader(int a, int b) {}
	public void glDisableVertexAttribArray(int a) {}
	public void glDrawElements(int a, int b, int c, int d) {}
	public void glEnableVertexAttribArray(int a) {}
	public void glFramebufferRenderbuffer(int a, int b, int c, int d) {}
	public void glFramebufferTexture2D(int a, int b, int c, int d, int e) {}
	public int glGenBuffer() { return ++ids; }
	public void glGenBuffers(int a, IntBuffer b) { gen(a, b); }
	public void glGenerateMipmap(int a) {}
	public int glGenFramebuffer() { return ++ids; }
	public void glGenFramebuffers(int a, IntBuffer b) { gen(a, b); }
	public int glGenRenderbuffer() { return ++ids; }
	public void glGenRenderbuffers(int a, IntBuffer b) { gen(a, b); }
	public String glGetActiveAttrib(int a, int b, IntBuffer c, IntBuffer d) { return ""; }
	public String glGetActiveUniform(int a, int b, IntBuffer c, IntBuffer d) { return ""; }
	public void glGetAttachedShaders(int a, int b, Buffer c, IntBuffer d) {}
	/**
	 * A new number on every call, even for a repeated name; real GL gives a stable location per
	 * linked program and -1 for unknown names.
	 */
	public int glGetAttribLocation(int a, String b) { return ++ids; }
	public void glGetBooleanv(int a, Buffer b) {}
	public void glGetBufferParameteriv(int a, int b, IntBuffer c) {}
	public void glGetFloatv(int a, FloatBuffer b) {}
	public void glGetFramebufferAttachmentParameteriv(int a, int b, int c, IntBuffer d) {}
	/**
	 * Only link and validate status read 1; other program queries, such as active attribute or
	 * uniform counts, read 0.
	 */
	public void glGetProgramiv(int a, int b, IntBuffer c) { c.put(c.position(), b == GL_LINK_STATUS || b == GL_VALIDATE_STATUS ? 1 : 0); }
	public String glGetProgramInfoLog(int a) { return ""; }
	public void glGetRenderbufferParameteriv(int a, int b, IntBuffer c) {}
	/**
	 * Every shader reads as compiled; other shader queries read 0.
	 */
	public void glGetShaderiv(int a, int b, IntBuffer c) { c.put(c.position(), b == GL_COMPILE_STATUS ? 1 : 0); }
	public String glGetShaderInfoLog(int a) { return ""; }
	public void glGetShaderPrecisionFormat(int a, int b, IntBuffer c, IntBuffer d) {}
	public void glGetTexParameterfv(int a, int b, FloatBuffer c) {}
	public void glGetTexParameteriv(int a, int b, IntBuffer c) {}
	public void glGetUniformfv(int a, int b, FloatBuffer c) {}
	public void glGetUniformiv(int a, int b, IntBuffer c) {}
	/**
	 * Same as glGetAttribLocation: a fresh number each call, never -1.
	 */
	public int glGetUniformLocation(int a, String b) { return ++ids; }
	public void glGetVertexAttribfv(int a, int b, FloatBuffer c) {}
	public void glGetVertexAttribiv(int a, int b, IntBuffer c) {}
	public void glGetVertexAttribPointerv(int a, int b, Buffer c) {}
	/**
	 * Each glIs query answers false, even for ids this stub handed out.
	 */
	public boolean glIsBuffer(int a) { return false; }
	public boolean glIsEnabled(int a) { return false; }
	public boolean glIsFramebuffer(int a) { return false; }
	public boolean glIsProgram(int a) { return false; }
	public boolean glIsRenderbuffer(int a) { return false; }
	public boolean glIsShader(int a) { return false; }
	public boolean glIsTexture(int a) { return false; }
	public void glLinkProgram(int a) {}
	public void glReleaseShaderCompiler() {}
	public void glRenderbufferStorage(int a, int b, int c, int d) {}
	public void glSampleCoverage(float a, boolean b) {}
	public void glShaderBinary(int a, IntBuffer b, int c, Buffer d, int e) {}
	public void glShaderSource(int a, String b) {}
	public void glStencilFuncSeparate(int a, int b, int c, int d) {}
	public void glStencilMaskSeparate(int a, int b) {}
	public void glStencilOpSeparate(int a, int b, int c, int d) {}
	public void glTexParameterfv(int a, int b, FloatBuffer c) {}
	public void glTexParameteri(int a, int b, int c) {}
	public void glTexParameteriv(int a, int b, IntBuffer c) {}
	public void glUniform1f(int a, float b) {}
	public void glUniform1fv(int a, int b, FloatBuffer c) {}
	public void glUniform1fv(int a, int b, float[] c, int d) {}
	public void glUniform1i(int a, int b) {}
	public void glUniform1iv(int a, int b, IntBuffer c) {}
	public void glUniform1iv(int a, int b, int[] c, int d) {}
	public void glUniform2f(int a, float b, float c) {}
	public void glUniform2fv(int a, int b, FloatBuffer c) {}
	public void glUniform2fv(int a, int b, float[] c, int d) {}
	public void glUniform2i(int a, int b, int c) {}
	public void glUniform2iv(int a, int b, IntBuffer c) {}
	public void glUniform2iv(int a, int b, int[] c, int d) {}
	public void glUniform3f(int a, float b, float c, float d) {}
	public void glUniform3fv(int a, int b, FloatBuffer c) {}
	public void glUniform3fv(int a, int b, float[] c, int d) {}
	public void glUniform3i(int a, int b, int c, int d) {}
	public void glUniform3iv(int a, int b, IntBuffer c) {}
	public void glUniform3iv(int a, int b, int[] c, int d) {}
	public void glUniform4f(int a, float b, float c, float d, float e) {}
	public void glUniform4fv(int a, int b, FloatBuffer c) {}
	public void glUniform4fv(int a, int b, float[] c, int d) {}
	public void glUniform4i(int a, int b, int c, int d, int e) {}
	public void glUniform4iv(int a, int b, IntBuffer c) {}
	public void glUniform4iv(int a, int b, int[] c, int d) {}
	public void glUniformMatrix2fv(int a, int b, boolean c, FloatBuffer d) {}
	public void glUniformMatrix2fv(int a, int b, boolean c, float[] d, int e) {}
	public void glUniformMatrix3fv(int a, int b, boolean c, FloatBuffer d) {}
	public void glUniformMatrix3fv(int a, int b, boolean c, float[] d, int e) {}
	public void glUniformMatrix4fv(int a, int b, boolean c, FloatBuffer d) {}
	public void glUniformMatrix4fv(int a, int b, boolean c, float[] d, int e) {}
	public void glUseProgram(int a) {}
	public void glValidateProgram(int a) {}
	public void glVertexAttrib1f(int a, float b) {}
	public void glVertexAttrib1fv(int a, FloatBuffer b) {}
	public void glVertexAttrib2f(int a, float b, float c) {}
	public void glVertexAttrib2fv(int a, FloatBuffer b) {}
	public void glVertexAttrib3f(int a, float b, float c, float d) {}
	public void glVertexAttrib3fv(int a, FloatBuffer b) {}
	public void glVertexAttrib4f(int a, float b, float c, float d, float e) {}
	public void glVertexAttrib4fv(int a, FloatBuffer b) {}
	public void glVertexAttribPointer(int a, int b, int c, boolean d, int e, Buffer f) {}
	public void glVertexAttribPointer(int a, int b, int c, boolean d, int e, int f) {}
}
