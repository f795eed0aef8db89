/*
 * Builds one fragment shader per FilterType from a shared start, a type-specific body and a fixed
 * ending. The start samples the input with tx(), weights luma with lum() and makes a repeatable
 * per-coordinate hash with rnd(). main() then loads the pixel into c, its luma into l and a
 * working colour into o. The body rewrites o, and the ending clamps o to 0..1 and keeps the input
 * alpha.
 */
package app.filter3.gpu;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** The effects GPUImage lacks: one short fragment shader per FilterType. */
public final class ShaderFilter extends GPUImageFilter {
    /**
     * The shader is built from this type once, so a different effect needs a new ShaderFilter.
     */
    public final GpuFilterFactory.FilterType type;

    public ShaderFilter(GpuFilterFactory.FilterType type) {
        // highp is used where the device supports it in fragment shaders, and mediump otherwise. A
        // body that leaves o untouched passes the picture through, since o starts as the input
        // colour.
        super(NO_FILTER_VERTEX_SHADER, "#ifdef GL_FRAGMENT_PRECISION_HIGH\nprecision highp float;\n#else\nprecision mediump float;\n#endif\nvarying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "vec4 tx(vec2 p){return texture2D(inputImageTexture,p);}\n"
                + "float lum(vec3 c){return dot(c,vec3(0.299,0.587,0.114));}\n"
                + "float rnd(vec2 p){return fract(sin(dot(p,vec2(12.9898,78.233)))*43758.5453);}\n"
                + "void main(){vec2 uv=textureCoordinate;vec4 c=tx(uv);float l=lum(c.rgb);vec3 o=c.rgb;\n"
                + body(type) + "\ngl_FragColor=vec4(clamp(o,0.0,1.0),c.a);}");
        this.type = type;
    }

    /**
     * Returns GLSL statements pasted into main(). They may read uv, c, l and o, and must leave the
     * result in o.
     */
    private static String body(GpuFilterFactory.FilterType type) {
        switch (type) {
            // Reflects past the middle: uv.x 0.8 reads 0.2, so the left half shows on both sides.
            case MIRROR_LEFT_TO_RIGHT: return "o=tx(vec2(uv.x>0.5?1.0-uv.x:uv.x,uv.y)).rgb;";
            case MIRROR_RIGHT_TO_LEFT: return "o=tx(vec2(uv.x<0.5?1.0-uv.x:uv.x,uv.y)).rgb;";
            case MIRROR_TOP_TO_BOTTOM: return "o=tx(vec2(uv.x,uv.y>0.5?1.0-uv.y:uv.y)).rgb;";
            case MIRROR_BOTTOM_TO_TOP: return "o=tx(vec2(uv.x,uv.y<0.5?1.0-uv.y:uv.y)).rgb;";
            // Both axes fold, so one quarter fills the whole picture.
            case MIRROR_MORE: return "o=tx(vec2(uv.x>0.5?1.0-uv.x:uv.x,uv.y>0.5?1.0-uv.y:uv.y)).rgb;";
            case WISP: return "o=mix(o,tx(uv+vec2(sin(uv.y*12.0),cos(uv.x*12.0))*0.03).rgb,0.5)+0.08;";
            case WAVY: return "o=tx(uv+vec2(sin(uv.y*30.0)*0.01,0.0)).rgb;";
            // Each of 150 columns takes its own hash as a phase. The fract climbs 4 times down the
            // height, and only the top 3 percent of each climb is tinted, which gives short
            // streaks.
            case RAIN: return "o=mix(o,vec3(0.8,0.85,1.0),0.6*step(0.97,fract(rnd(vec2(floor(uv.x*150.0),1.0))+uv.y*4.0)));";
            case SNOW: return "o=mix(o,vec3(1.0),step(0.993,rnd(floor(uv*160.0))));";
            case ANAGLYTH: return "o=vec3(tx(uv-vec2(0.01,0.0)).r,tx(uv+vec2(0.01,0.0)).gb);";
            case TVSHOP: return "o*=0.8+0.2*sin(uv.y*900.0);";
            // In an 80x80 grid, each cell draws a white dot whose radius is 0.6 times the luma at
            // the cell's centre, so brighter cells get bigger dots.
            case ASCIART: return "vec2 f=fract(uv*80.0);o=vec3(step(length(f-0.5),0.6*lum(tx((floor(uv*80.0)+0.5)/80.0).rgb)));";
            case BEVELED: return "o+=tx(uv+0.004).rgb-tx(uv-0.004).rgb;";
            // Spreads luma across red, then green, then blue: l 0.5 gives 1.5, 0.5 and -0.5, which
            // clamp to 1, 0.5 and 0.
            case BLACKBODY: return "o=vec3(l*3.0,l*3.0-1.0,l*3.0-2.0);";
            case BLEACH: return "o=mix(o,vec3(l),0.6)*1.15;";
            case BLUR: return "o=(tx(uv+vec2(0.004,0.0)).rgb+tx(uv-vec2(0.004,0.0)).rgb+tx(uv+vec2(0.0,0.004)).rgb+tx(uv-vec2(0.0,0.004)).rgb)/4.0;";
            case BOKEH: return "o=vec3(0.0);for(int i=0;i<8;i++){float a=float(i)*0.785;o+=tx(uv+vec2(cos(a),sin(a))*0.012).rgb/8.0;}o=max(o,o*o*1.6);";
            case BWSTROBE: return "o=vec3(step(0.5,l));";
            // gl_FragCoord counts output pixels, so hatch lines stay 10 pixels apart at any size;
            // darker pixels pass more of the three tests and get more line sets.
            case CROSSHATCHING: return "vec2 p=gl_FragCoord.xy;o=vec3(1.0);if(l<0.75&&mod(p.x+p.y,10.0)<1.0)o=vec3(0.0);"
                    + "if(l<0.5&&mod(p.x-p.y,10.0)<1.0)o=vec3(0.0);if(l<0.25&&mod(p.x+p.y-5.0,10.0)<1.0)o=vec3(0.0);";
            case CROSSSTITCHING: return "vec2 f=fract(uv*60.0);o=tx((floor(uv*60.0)+0.5)/60.0).rgb*min(1.0,step(abs(f.x-f.y),0.15)+step(abs(f.x+f.y-1.0),0.15));";
            case DISPERSION: return "vec2 d=(uv-0.5)*0.03;o=vec3(tx(uv+d).r,c.g,tx(uv-d).b);";
            // Rescales by a power of two so the larger of |p.x| and |p.y| lands in 0.5..1. For
            // example, m 0.3 gives floor(1.74)=1, a scale of 2 and an m of 0.6. The 0.001 floor
            // keeps log2 finite at the centre.
            case DROSTE: return "vec2 p=(uv-0.5)*2.0;float m=max(max(abs(p.x),abs(p.y)),0.001);o=tx(p*exp2(floor(-log2(m)))*0.5+0.5).rgb;";
            case FIRE: return "o=vec3(o.r+0.35*(1.0-uv.y),o.g*0.75,o.b*0.3);";
            case FROSTEDGLASS: return "o=tx(uv+(vec2(rnd(uv),rnd(uv.yx))-0.5)*0.02).rgb;";
            case GLITCH: return "vec2 d=vec2(0.05*step(0.85,rnd(vec2(floor(uv.y*20.0),3.0))),0.0);o=vec3(tx(uv+d).r,c.g,tx(uv-d).b);";
            // Uses 64x64 blocks, with each channel cut to steps of 1/6.
            case LOWQUALITY: return "o=floor(tx((floor(uv*64.0)+0.5)/64.0).rgb*6.0)/6.0;";
            case MOLTENGOLD: return "o=vec3(1.0,0.75,0.3)*l*1.5;";
            case NIGHTVISION: return "o=vec3(0.1,l*1.6,0.1)*(0.85+0.15*sin(uv.y*700.0));";
            case OLDMOVIE: return "o=vec3(l*1.1,l*0.9,l*0.7)*(1.0-length(uv-0.5))+0.1*(rnd(uv)-0.5);";
            case ORANGE: return "o*=vec3(1.2,0.95,0.6);";
            case POLYGON: return "vec2 g=uv*40.0,f=fract(g);o=tx((floor(g)+(f.x>f.y?vec2(0.67,0.33):vec2(0.33,0.67)))/40.0).rgb;";
            // Takes ten samples that slide toward the centre, the last one 9 percent of the way
            // there.
            case RADIALBLUR: return "o=vec3(0.0);for(int i=0;i<10;i++){o+=tx(mix(uv,vec2(0.5),float(i)*0.01)).rgb/10.0;}";
            case SEVENTY: return "o=mix(o,vec3(l),0.3)*vec3(1.1,1.0,0.8)+vec3(0.08,0.04,0.0);";
            case SPIRALS: return "vec2 p=uv-0.5;float r=length(p),a=atan(p.y,p.x)+r*10.0;o=tx(0.5+r*vec2(cos(a),sin(a))).rgb;";
            case SPLITCOLOR: return "if(uv.x<0.5)o=vec3(l);";
            case TILES: return "o=tx(fract(uv*3.0)).rgb;";
            // Sepia colour matrix; SEPIAFILTER, and any type without a case here, gets this body.
            default: return "o=vec3(dot(o,vec3(0.393,0.769,0.189)),dot(o,vec3(0.349,0.686,0.168)),dot(o,vec3(0.272,0.534,0.131)));";
        }
    }
}
