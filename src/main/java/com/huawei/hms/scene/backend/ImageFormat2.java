/*
 * Defines the image-format constants as ints forming one consecutive run: UNDEFINED takes the seed
 * returned by BasicTypeJNI.getUndefinedType(), and each later constant, in declaration order,
 * takes the previous value plus one, up to BASIC_TYPE_MAX. VALUES holds the same constants in the
 * same order, so fromValue can turn an int back into its constant. It indexes directly when the
 * seed makes indices and values coincide and searches linearly otherwise. getValue gives the int
 * in the other direction. Inserting, removing or reordering a declaration shifts every later value
 * and must be mirrored in VALUES.
 */
package com.huawei.hms.scene.backend;

import com.huawei.hms.scene.jni.BasicTypeJNI;

/**
 * Instances come only from the private constructors below, so the declared constants are the whole
 * set and can be compared by identity.
 */
public final class ImageFormat2 {

  /**
   * Seeds the numbering: whatever int the native side returns for the undefined type becomes this
   * value, and the counter is set one past it. Call it u; every offset noted below is relative to
   * u.
   */
  public static final ImageFormat2 UNDEFINED =
      new ImageFormat2("UNDEFINED", BasicTypeJNI.getUndefinedType());
  /**
   * Offsets 1 to 8 run through the packed 8- and 16-bit formats, ending with A1R5G5B5_UNORM_PACK16
   * at u+8.
   */
  public static final ImageFormat2 R4G4_UNORM_PACK8 = new ImageFormat2("R4G4_UNORM_PACK8");
  public static final ImageFormat2 R4G4B4A4_UNORM_PACK16 =
      new ImageFormat2("R4G4B4A4_UNORM_PACK16");
  public static final ImageFormat2 B4G4R4A4_UNORM_PACK16 =
      new ImageFormat2("B4G4R4A4_UNORM_PACK16");
  public static final ImageFormat2 R5G6B5_UNORM_PACK16 = new ImageFormat2("R5G6B5_UNORM_PACK16");
  public static final ImageFormat2 B5G6R5_UNORM_PACK16 = new ImageFormat2("B5G6R5_UNORM_PACK16");
  public static final ImageFormat2 R5G5B5A1_UNORM_PACK16 =
      new ImageFormat2("R5G5B5A1_UNORM_PACK16");
  public static final ImageFormat2 B5G5R5A1_UNORM_PACK16 =
      new ImageFormat2("B5G5R5A1_UNORM_PACK16");
  public static final ImageFormat2 A1R5G5B5_UNORM_PACK16 =
      new ImageFormat2("A1R5G5B5_UNORM_PACK16");
  /**
   * The R8 group takes u+9 to u+15, UNORM through SRGB, in the same seven-variant order that each
   * 8-bit group below repeats.
   */
  public static final ImageFormat2 R8_UNORM = new ImageFormat2("R8_UNORM");
  public static final ImageFormat2 R8_SNORM = new ImageFormat2("R8_SNORM");
  public static final ImageFormat2 R8_USCALED = new ImageFormat2("R8_USCALED");
  public static final ImageFormat2 R8_SSCALED = new ImageFormat2("R8_SSCALED");
  public static final ImageFormat2 R8_UINT = new ImageFormat2("R8_UINT");
  public static final ImageFormat2 R8_SINT = new ImageFormat2("R8_SINT");
  public static final ImageFormat2 R8_SRGB = new ImageFormat2("R8_SRGB");
  /**
   * R8G8 variants occupy u+16 to u+22.
   */
  public static final ImageFormat2 R8G8_UNORM = new ImageFormat2("R8G8_UNORM");
  public static final ImageFormat2 R8G8_SNORM = new ImageFormat2("R8G8_SNORM");
  public static final ImageFormat2 R8G8_USCALED = new ImageFormat2("R8G8_USCALED");
  public static final ImageFormat2 R8G8_SSCALED = new ImageFormat2("R8G8_SSCALED");
  public static final ImageFormat2 R8G8_UINT = new ImageFormat2("R8G8_UINT");
  public static final ImageFormat2 R8G8_SINT = new ImageFormat2("R8G8_SINT");
  public static final ImageFormat2 R8G8_SRGB = new ImageFormat2("R8G8_SRGB");
  /**
   * R8G8B8 variants occupy u+23 to u+29, and the B8G8R8 block right after takes u+30 to u+36.
   */
  public static final ImageFormat2 R8G8B8_UNORM = new ImageFormat2("R8G8B8_UNORM");
  public static final ImageFormat2 R8G8B8_SNORM = new ImageFormat2("R8G8B8_SNORM");
  public static final ImageFormat2 R8G8B8_USCALED = new ImageFormat2("R8G8B8_USCALED");
  public static final ImageFormat2 R8G8B8_SSCALED = new ImageFormat2("R8G8B8_SSCALED");
  public static final ImageFormat2 R8G8B8_UINT = new ImageFormat2("R8G8B8_UINT");
  public static final ImageFormat2 R8G8B8_SINT = new ImageFormat2("R8G8B8_SINT");
  public static final ImageFormat2 R8G8B8_SRGB = new ImageFormat2("R8G8B8_SRGB");
  public static final ImageFormat2 B8G8R8_UNORM = new ImageFormat2("B8G8R8_UNORM");
  public static final ImageFormat2 B8G8R8_SNORM = new ImageFormat2("B8G8R8_SNORM");
  public static final ImageFormat2 B8G8R8_USCALED = new ImageFormat2("B8G8R8_USCALED");
  public static final ImageFormat2 B8G8R8_SSCALED = new ImageFormat2("B8G8R8_SSCALED");
  public static final ImageFormat2 B8G8R8_UINT = new ImageFormat2("B8G8R8_UINT");
  public static final ImageFormat2 B8G8R8_SINT = new ImageFormat2("B8G8R8_SINT");
  public static final ImageFormat2 B8G8R8_SRGB = new ImageFormat2("B8G8R8_SRGB");
  /**
   * R8G8B8A8 covers u+37 to u+43, so R8G8B8A8_UNORM is u+37; B8G8R8A8 follows at u+44 to u+50.
   */
  public static final ImageFormat2 R8G8B8A8_UNORM = new ImageFormat2("R8G8B8A8_UNORM");
  public static final ImageFormat2 R8G8B8A8_SNORM = new ImageFormat2("R8G8B8A8_SNORM");
  public static final ImageFormat2 R8G8B8A8_USCALED = new ImageFormat2("R8G8B8A8_USCALED");
  public static final ImageFormat2 R8G8B8A8_SSCALED = new ImageFormat2("R8G8B8A8_SSCALED");
  public static final ImageFormat2 R8G8B8A8_UINT = new ImageFormat2("R8G8B8A8_UINT");
  public static final ImageFormat2 R8G8B8A8_SINT = new ImageFormat2("R8G8B8A8_SINT");
  public static final ImageFormat2 R8G8B8A8_SRGB = new ImageFormat2("R8G8B8A8_SRGB");
  public static final ImageFormat2 B8G8R8A8_UNORM = new ImageFormat2("B8G8R8A8_UNORM");
  public static final ImageFormat2 B8G8R8A8_SNORM = new ImageFormat2("B8G8R8A8_SNORM");
  public static final ImageFormat2 B8G8R8A8_USCALED = new ImageFormat2("B8G8R8A8_USCALED");
  public static final ImageFormat2 B8G8R8A8_SSCALED = new ImageFormat2("B8G8R8A8_SSCALED");
  public static final ImageFormat2 B8G8R8A8_UINT = new ImageFormat2("B8G8R8A8_UINT");
  public static final ImageFormat2 B8G8R8A8_SINT = new ImageFormat2("B8G8R8A8_SINT");
  public static final ImageFormat2 B8G8R8A8_SRGB = new ImageFormat2("B8G8R8A8_SRGB");
  /**
   * The seven packed A8B8G8R8 formats take u+51 to u+57.
   */
  public static final ImageFormat2 A8B8G8R8_UNORM_PACK32 =
      new ImageFormat2("A8B8G8R8_UNORM_PACK32");
  public static final ImageFormat2 A8B8G8R8_SNORM_PACK32 =
      new ImageFormat2("A8B8G8R8_SNORM_PACK32");
  public static final ImageFormat2 A8B8G8R8_USCALED_PACK32 =
      new ImageFormat2("A8B8G8R8_USCALED_PACK32");
  public static final ImageFormat2 A8B8G8R8_SSCALED_PACK32 =
      new ImageFormat2("A8B8G8R8_SSCALED_PACK32");
  public static final ImageFormat2 A8B8G8R8_UINT_PACK32 =
      new ImageFormat2("A8B8G8R8_UINT_PACK32");
  public static final ImageFormat2 A8B8G8R8_SINT_PACK32 =
      new ImageFormat2("A8B8G8R8_SINT_PACK32");
  public static final ImageFormat2 A8B8G8R8_SRGB_PACK32 =
      new ImageFormat2("A8B8G8R8_SRGB_PACK32");
  /**
   * A2R10G10B10 has six variants with no SRGB, at u+58 to u+63; A2B10G10R10 follows with the same
   * six at u+64 to u+69.
   */
  public static final ImageFormat2 A2R10G10B10_UNORM_PACK32 =
      new ImageFormat2("A2R10G10B10_UNORM_PACK32");
  public static final ImageFormat2 A2R10G10B10_SNORM_PACK32 =
      new ImageFormat2("A2R10G10B10_SNORM_PACK32");
  public static final ImageFormat2 A2R10G10B10_USCALED_PACK32 =
      new ImageFormat2("A2R10G10B10_USCALED_PACK32");
  public static final ImageFormat2 A2R10G10B10_SSCALED_PACK32 =
      new ImageFormat2("A2R10G10B10_SSCALED_PACK32");
  public static final ImageFormat2 A2R10G10B10_UINT_PACK32 =
      new ImageFormat2("A2R10G10B10_UINT_PACK32");
  public static final ImageFormat2 A2R10G10B10_SINT_PACK32 =
      new ImageFormat2("A2R10G10B10_SINT_PACK32");
  public static final ImageFormat2 A2B10G10R10_UNORM_PACK32 =
      new ImageFormat2("A2B10G10R10_UNORM_PACK32");
  public static final ImageFormat2 A2B10G10R10_SNORM_PACK32 =
      new ImageFormat2("A2B10G10R10_SNORM_PACK32");
  public static final ImageFormat2 A2B10G10R10_USCALED_PACK32 =
      new ImageFormat2("A2B10G10R10_USCALED_PACK32");
  public static final ImageFormat2 A2B10G10R10_SSCALED_PACK32 =
      new ImageFormat2("A2B10G10R10_SSCALED_PACK32");
  public static final ImageFormat2 A2B10G10R10_UINT_PACK32 =
      new ImageFormat2("A2B10G10R10_UINT_PACK32");
  public static final ImageFormat2 A2B10G10R10_SINT_PACK32 =
      new ImageFormat2("A2B10G10R10_SINT_PACK32");
  /**
   * The 16-bit groups carry an SFLOAT variant in place of SRGB: R16 spans u+70 to u+76, R16G16
   * u+77 to u+83, R16G16B16 u+84 to u+90 and R16G16B16A16 u+91 to u+97.
   */
  public static final ImageFormat2 R16_UNORM = new ImageFormat2("R16_UNORM");
  public static final ImageFormat2 R16_SNORM = new ImageFormat2("R16_SNORM");
  public static final ImageFormat2 R16_USCALED = new ImageFormat2("R16_USCALED");
  public static final ImageFormat2 R16_SSCALED = new ImageFormat2("R16_SSCALED");
  public static final ImageFormat2 R16_UINT = new ImageFormat2("R16_UINT");
  public static final ImageFormat2 R16_SINT = new ImageFormat2("R16_SINT");
  public static final ImageFormat2 R16_SFLOAT = new ImageFormat2("R16_SFLOAT");
  public static final ImageFormat2 R16G16_UNORM = new ImageFormat2("R16G16_UNORM");
  public static final ImageFormat2 R16G16_SNORM = new ImageFormat2("R16G16_SNORM");
  public static final ImageFormat2 R16G16_USCALED = new ImageFormat2("R16G16_USCALED");
  public static final ImageFormat2 R16G16_SSCALED = new ImageFormat2("R16G16_SSCALED");
  public static final ImageFormat2 R16G16_UINT = new ImageFormat2("R16G16_UINT");
  public static final ImageFormat2 R16G16_SINT = new ImageFormat2("R16G16_SINT");
  public static final ImageFormat2 R16G16_SFLOAT = new ImageFormat2("R16G16_SFLOAT");
  public static final ImageFormat2 R16G16B16_UNORM = new ImageFormat2("R16G16B16_UNORM");
  public static final ImageFormat2 R16G16B16_SNORM = new ImageFormat2("R16G16B16_SNORM");
  public static final ImageFormat2 R16G16B16_USCALED = new ImageFormat2("R16G16B16_USCALED");
  public static final ImageFormat2 R16G16B16_SSCALED = new ImageFormat2("R16G16B16_SSCALED");
  public static final ImageFormat2 R16G16B16_UINT = new ImageFormat2("R16G16B16_UINT");
  public static final ImageFormat2 R16G16B16_SINT = new ImageFormat2("R16G16B16_SINT");
  public static final ImageFormat2 R16G16B16_SFLOAT = new ImageFormat2("R16G16B16_SFLOAT");
  public static final ImageFormat2 R16G16B16A16_UNORM = new ImageFormat2("R16G16B16A16_UNORM");
  public static final ImageFormat2 R16G16B16A16_SNORM = new ImageFormat2("R16G16B16A16_SNORM");
  public static final ImageFormat2 R16G16B16A16_USCALED = new ImageFormat2("R16G16B16A16_USCALED");
  public static final ImageFormat2 R16G16B16A16_SSCALED = new ImageFormat2("R16G16B16A16_SSCALED");
  public static final ImageFormat2 R16G16B16A16_UINT = new ImageFormat2("R16G16B16A16_UINT");
  public static final ImageFormat2 R16G16B16A16_SINT = new ImageFormat2("R16G16B16A16_SINT");
  public static final ImageFormat2 R16G16B16A16_SFLOAT = new ImageFormat2("R16G16B16A16_SFLOAT");
  /**
   * The 32-bit groups hold only UINT, SINT and SFLOAT, three values each, so R32 takes u+98 to
   * u+100 and R32G32B32A32 takes u+107 to u+109.
   */
  public static final ImageFormat2 R32_UINT = new ImageFormat2("R32_UINT");
  public static final ImageFormat2 R32_SINT = new ImageFormat2("R32_SINT");
  public static final ImageFormat2 R32_SFLOAT = new ImageFormat2("R32_SFLOAT");
  public static final ImageFormat2 R32G32_UINT = new ImageFormat2("R32G32_UINT");
  public static final ImageFormat2 R32G32_SINT = new ImageFormat2("R32G32_SINT");
  public static final ImageFormat2 R32G32_SFLOAT = new ImageFormat2("R32G32_SFLOAT");
  public static final ImageFormat2 R32G32B32_UINT = new ImageFormat2("R32G32B32_UINT");
  public static final ImageFormat2 R32G32B32_SINT = new ImageFormat2("R32G32B32_SINT");
  public static final ImageFormat2 R32G32B32_SFLOAT = new ImageFormat2("R32G32B32_SFLOAT");
  public static final ImageFormat2 R32G32B32A32_UINT = new ImageFormat2("R32G32B32A32_UINT");
  public static final ImageFormat2 R32G32B32A32_SINT = new ImageFormat2("R32G32B32A32_SINT");
  public static final ImageFormat2 R32G32B32A32_SFLOAT = new ImageFormat2("R32G32B32A32_SFLOAT");
  /**
   * The 64-bit groups repeat the same three variants: R64 starts at u+110 and R64G64B64A64_SFLOAT
   * ends the run at u+121.
   */
  public static final ImageFormat2 R64_UINT = new ImageFormat2("R64_UINT");
  public static final ImageFormat2 R64_SINT = new ImageFormat2("R64_SINT");
  public static final ImageFormat2 R64_SFLOAT = new ImageFormat2("R64_SFLOAT");
  public static final ImageFormat2 R64G64_UINT = new ImageFormat2("R64G64_UINT");
  public static final ImageFormat2 R64G64_SINT = new ImageFormat2("R64G64_SINT");
  public static final ImageFormat2 R64G64_SFLOAT = new ImageFormat2("R64G64_SFLOAT");
  public static final ImageFormat2 R64G64B64_UINT = new ImageFormat2("R64G64B64_UINT");
  public static final ImageFormat2 R64G64B64_SINT = new ImageFormat2("R64G64B64_SINT");
  public static final ImageFormat2 R64G64B64_SFLOAT = new ImageFormat2("R64G64B64_SFLOAT");
  public static final ImageFormat2 R64G64B64A64_UINT = new ImageFormat2("R64G64B64A64_UINT");
  public static final ImageFormat2 R64G64B64A64_SINT = new ImageFormat2("R64G64B64A64_SINT");
  public static final ImageFormat2 R64G64B64A64_SFLOAT = new ImageFormat2("R64G64B64A64_SFLOAT");
  /**
   * The two packed float formats take u+122 and u+123.
   */
  public static final ImageFormat2 B10G11R11_UFLOAT_PACK32 =
      new ImageFormat2("B10G11R11_UFLOAT_PACK32");
  public static final ImageFormat2 E5B9G9R9_UFLOAT_PACK32 =
      new ImageFormat2("E5B9G9R9_UFLOAT_PACK32");
  /**
   * The depth and stencil formats run from D16_UNORM at u+124 to D32_SFLOAT_S8_UINT at u+130.
   */
  public static final ImageFormat2 D16_UNORM = new ImageFormat2("D16_UNORM");
  public static final ImageFormat2 X8_D24_UNORM_PACK32 =
      new ImageFormat2("X8_D24_UNORM_PACK32");
  public static final ImageFormat2 D32_SFLOAT = new ImageFormat2("D32_SFLOAT");
  public static final ImageFormat2 S8_UINT = new ImageFormat2("S8_UINT");
  public static final ImageFormat2 D16_UNORM_S8_UINT =
      new ImageFormat2("D16_UNORM_S8_UINT");
  public static final ImageFormat2 D24_UNORM_S8_UINT =
      new ImageFormat2("D24_UNORM_S8_UINT");
  public static final ImageFormat2 D32_SFLOAT_S8_UINT =
      new ImageFormat2("D32_SFLOAT_S8_UINT");
  /**
   * The BC block formats start here. The four BC1 variants take u+131 to u+134, and the BC2 to BC7
   * pairs continue to BC7_SRGB_BLOCK at u+146.
   */
  public static final ImageFormat2 BC1_RGB_UNORM_BLOCK =
      new ImageFormat2("BC1_RGB_UNORM_BLOCK");
  public static final ImageFormat2 BC1_RGB_SRGB_BLOCK =
      new ImageFormat2("BC1_RGB_SRGB_BLOCK");
  public static final ImageFormat2 BC1_RGBA_UNORM_BLOCK =
      new ImageFormat2("BC1_RGBA_UNORM_BLOCK");
  public static final ImageFormat2 BC1_RGBA_SRGB_BLOCK =
      new ImageFormat2("BC1_RGBA_SRGB_BLOCK");
  public static final ImageFormat2 BC2_UNORM_BLOCK = new ImageFormat2("BC2_UNORM_BLOCK");
  public static final ImageFormat2 BC2_SRGB_BLOCK = new ImageFormat2("BC2_SRGB_BLOCK");
  public static final ImageFormat2 BC3_UNORM_BLOCK = new ImageFormat2("BC3_UNORM_BLOCK");
  public static final ImageFormat2 BC3_SRGB_BLOCK = new ImageFormat2("BC3_SRGB_BLOCK");
  public static final ImageFormat2 BC4_UNORM_BLOCK = new ImageFormat2("BC4_UNORM_BLOCK");
  public static final ImageFormat2 BC4_SNORM_BLOCK = new ImageFormat2("BC4_SNORM_BLOCK");
  public static final ImageFormat2 BC5_UNORM_BLOCK = new ImageFormat2("BC5_UNORM_BLOCK");
  public static final ImageFormat2 BC5_SNORM_BLOCK = new ImageFormat2("BC5_SNORM_BLOCK");
  public static final ImageFormat2 BC6H_UFLOAT_BLOCK = new ImageFormat2("BC6H_UFLOAT_BLOCK");
  public static final ImageFormat2 BC6H_SFLOAT_BLOCK = new ImageFormat2("BC6H_SFLOAT_BLOCK");
  public static final ImageFormat2 BC7_UNORM_BLOCK = new ImageFormat2("BC7_UNORM_BLOCK");
  public static final ImageFormat2 BC7_SRGB_BLOCK = new ImageFormat2("BC7_SRGB_BLOCK");
  /**
   * The ETC2 variants take u+147 to u+152, and the four EAC variants take u+153 to u+156.
   */
  public static final ImageFormat2 ETC2_R8G8B8_UNORM_BLOCK =
      new ImageFormat2("ETC2_R8G8B8_UNORM_BLOCK");
  public static final ImageFormat2 ETC2_R8G8B8_SRGB_BLOCK =
      new ImageFormat2("ETC2_R8G8B8_SRGB_BLOCK");
  public static final ImageFormat2 ETC2_R8G8B8A1_UNORM_BLOCK =
      new ImageFormat2("ETC2_R8G8B8A1_UNORM_BLOCK");
  public static final ImageFormat2 ETC2_R8G8B8A1_SRGB_BLOCK =
      new ImageFormat2("ETC2_R8G8B8A1_SRGB_BLOCK");
  public static final ImageFormat2 ETC2_R8G8B8A8_UNORM_BLOCK =
      new ImageFormat2("ETC2_R8G8B8A8_UNORM_BLOCK");
  public static final ImageFormat2 ETC2_R8G8B8A8_SRGB_BLOCK =
      new ImageFormat2("ETC2_R8G8B8A8_SRGB_BLOCK");
  public static final ImageFormat2 EAC_R11_UNORM_BLOCK = new ImageFormat2("EAC_R11_UNORM_BLOCK");
  public static final ImageFormat2 EAC_R11_SNORM_BLOCK = new ImageFormat2("EAC_R11_SNORM_BLOCK");
  public static final ImageFormat2 EAC_R11G11_UNORM_BLOCK =
      new ImageFormat2("EAC_R11G11_UNORM_BLOCK");
  public static final ImageFormat2 EAC_R11G11_SNORM_BLOCK =
      new ImageFormat2("EAC_R11G11_SNORM_BLOCK");
  /**
   * The ASTC formats come in UNORM/SRGB pairs, one pair per block size, starting at u+157 for
   * ASTC_4x4_UNORM_BLOCK. Each later pair adds two, so ASTC_8x8_SRGB_BLOCK is u+172.
   */
  public static final ImageFormat2 ASTC_4x4_UNORM_BLOCK =
      new ImageFormat2("ASTC_4x4_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_4x4_SRGB_BLOCK = new ImageFormat2("ASTC_4x4_SRGB_BLOCK");
  public static final ImageFormat2 ASTC_5x4_UNORM_BLOCK =
      new ImageFormat2("ASTC_5x4_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_5x4_SRGB_BLOCK = new ImageFormat2("ASTC_5x4_SRGB_BLOCK");
  public static final ImageFormat2 ASTC_5x5_UNORM_BLOCK =
      new ImageFormat2("ASTC_5x5_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_5x5_SRGB_BLOCK = new ImageFormat2("ASTC_5x5_SRGB_BLOCK");
  public static final ImageFormat2 ASTC_6x5_UNORM_BLOCK =
      new ImageFormat2("ASTC_6x5_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_6x5_SRGB_BLOCK = new ImageFormat2("ASTC_6x5_SRGB_BLOCK");
  public static final ImageFormat2 ASTC_6x6_UNORM_BLOCK =
      new ImageFormat2("ASTC_6x6_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_6x6_SRGB_BLOCK = new ImageFormat2("ASTC_6x6_SRGB_BLOCK");
  public static final ImageFormat2 ASTC_8x5_UNORM_BLOCK =
      new ImageFormat2("ASTC_8x5_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_8x5_SRGB_BLOCK = new ImageFormat2("ASTC_8x5_SRGB_BLOCK");
  public static final ImageFormat2 ASTC_8x6_UNORM_BLOCK =
      new ImageFormat2("ASTC_8x6_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_8x6_SRGB_BLOCK = new ImageFormat2("ASTC_8x6_SRGB_BLOCK");
  public static final ImageFormat2 ASTC_8x8_UNORM_BLOCK =
      new ImageFormat2("ASTC_8x8_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_8x8_SRGB_BLOCK = new ImageFormat2("ASTC_8x8_SRGB_BLOCK");
  /**
   * ASTC_10x5_UNORM_BLOCK is u+173, and the pairs go on through 12x10 to ASTC_12x12_SRGB_BLOCK at
   * u+184.
   */
  public static final ImageFormat2 ASTC_10x5_UNORM_BLOCK =
      new ImageFormat2("ASTC_10x5_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_10x5_SRGB_BLOCK =
      new ImageFormat2("ASTC_10x5_SRGB_BLOCK");
  public static final ImageFormat2 ASTC_10x6_UNORM_BLOCK =
      new ImageFormat2("ASTC_10x6_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_10x6_SRGB_BLOCK =
      new ImageFormat2("ASTC_10x6_SRGB_BLOCK");
  public static final ImageFormat2 ASTC_10x8_UNORM_BLOCK =
      new ImageFormat2("ASTC_10x8_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_10x8_SRGB_BLOCK =
      new ImageFormat2("ASTC_10x8_SRGB_BLOCK");
  public static final ImageFormat2 ASTC_10x10_UNORM_BLOCK =
      new ImageFormat2("ASTC_10x10_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_10x10_SRGB_BLOCK =
      new ImageFormat2("ASTC_10x10_SRGB_BLOCK");
  public static final ImageFormat2 ASTC_12x10_UNORM_BLOCK =
      new ImageFormat2("ASTC_12x10_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_12x10_SRGB_BLOCK =
      new ImageFormat2("ASTC_12x10_SRGB_BLOCK");

  public static final ImageFormat2 ASTC_12x12_UNORM_BLOCK =
          new ImageFormat2("ASTC_12x12_UNORM_BLOCK");
  public static final ImageFormat2 ASTC_12x12_SRGB_BLOCK =
          new ImageFormat2("ASTC_12x12_SRGB_BLOCK");

  /**
   * Comes last, at u+185, one past the final real format. With a seed of 0 it equals the count of
   * constants declared before it, 185; keep it last so that relation holds.
   */
  public static final ImageFormat2 BASIC_TYPE_MAX = new ImageFormat2("BASIC_TYPE_MAX");
  /**
   * Must list every constant in declaration order, so that the entry at index i has value u+i.
   * fromValue relies on this for its direct lookup, and a constant left out of the array can never
   * be returned by fromValue. It is declared after all the constants, so static initialization
   * sees them all already built.
   */
  private static ImageFormat2[] VALUES = new ImageFormat2[]{UNDEFINED,
          R4G4_UNORM_PACK8, R4G4B4A4_UNORM_PACK16, B4G4R4A4_UNORM_PACK16,
          R5G6B5_UNORM_PACK16, B5G6R5_UNORM_PACK16, R5G5B5A1_UNORM_PACK16,
          B5G5R5A1_UNORM_PACK16, A1R5G5B5_UNORM_PACK16, R8_UNORM, R8_SNORM,
          R8_USCALED, R8_SSCALED, R8_UINT, R8_SINT, R8_SRGB, R8G8_UNORM,
          R8G8_SNORM, R8G8_USCALED, R8G8_SSCALED, R8G8_UINT, R8G8_SINT,
          R8G8_SRGB, R8G8B8_UNORM, R8G8B8_SNORM, R8G8B8_USCALED,
          R8G8B8_SSCALED, R8G8B8_UINT, R8G8B8_SINT, R8G8B8_SRGB, B8G8R8_UNORM,
          B8G8R8_SNORM, B8G8R8_USCALED, B8G8R8_SSCALED, B8G8R8_UINT,
          B8G8R8_SINT, B8G8R8_SRGB, R8G8B8A8_UNORM, R8G8B8A8_SNORM,
          R8G8B8A8_USCALED, R8G8B8A8_SSCALED, R8G8B8A8_UINT, R8G8B8A8_SINT,
          R8G8B8A8_SRGB, B8G8R8A8_UNORM, B8G8R8A8_SNORM, B8G8R8A8_USCALED,
          B8G8R8A8_SSCALED, B8G8R8A8_UINT, B8G8R8A8_SINT, B8G8R8A8_SRGB,
          A8B8G8R8_UNORM_PACK32, A8B8G8R8_SNORM_PACK32,
          A8B8G8R8_USCALED_PACK32, A8B8G8R8_SSCALED_PACK32,
          A8B8G8R8_UINT_PACK32, A8B8G8R8_SINT_PACK32, A8B8G8R8_SRGB_PACK32,
          A2R10G10B10_UNORM_PACK32, A2R10G10B10_SNORM_PACK32,
          A2R10G10B10_USCALED_PACK32, A2R10G10B10_SSCALED_PACK32,
          A2R10G10B10_UINT_PACK32, A2R10G10B10_SINT_PACK32,
          A2B10G10R10_UNORM_PACK32, A2B10G10R10_SNORM_PACK32,
          A2B10G10R10_USCALED_PACK32, A2B10G10R10_SSCALED_PACK32,
          A2B10G10R10_UINT_PACK32, A2B10G10R10_SINT_PACK32, R16_UNORM,
          R16_SNORM, R16_USCALED, R16_SSCALED, R16_UINT, R16_SINT, R16_SFLOAT,
          R16G16_UNORM, R16G16_SNORM, R16G16_USCALED, R16G16_SSCALED,
          R16G16_UINT, R16G16_SINT, R16G16_SFLOAT, R16G16B16_UNORM,
          R16G16B16_SNORM, R16G16B16_USCALED, R16G16B16_SSCALED,
          R16G16B16_UINT, R16G16B16_SINT, R16G16B16_SFLOAT, R16G16B16A16_UNORM,
          R16G16B16A16_SNORM, R16G16B16A16_USCALED, R16G16B16A16_SSCALED,
          R16G16B16A16_UINT, R16G16B16A16_SINT, R16G16B16A16_SFLOAT, R32_UINT,
          R32_SINT, R32_SFLOAT, R32G32_UINT, R32G32_SINT, R32G32_SFLOAT,
          R32G32B32_UINT, R32G32B32_SINT, R32G32B32_SFLOAT, R32G32B32A32_UINT,
          R32G32B32A32_SINT, R32G32B32A32_SFLOAT, R64_UINT, R64_SINT, R64_SFLOAT,
          R64G64_UINT, R64G64_SINT, R64G64_SFLOAT, R64G64B64_UINT,
          R64G64B64_SINT, R64G64B64_SFLOAT, R64G64B64A64_UINT, R64G64B64A64_SINT,
          R64G64B64A64_SFLOAT, B10G11R11_UFLOAT_PACK32, E5B9G9R9_UFLOAT_PACK32,
          D16_UNORM, X8_D24_UNORM_PACK32, D32_SFLOAT, S8_UINT, D16_UNORM_S8_UINT,
          D24_UNORM_S8_UINT, D32_SFLOAT_S8_UINT, BC1_RGB_UNORM_BLOCK,
          BC1_RGB_SRGB_BLOCK, BC1_RGBA_UNORM_BLOCK, BC1_RGBA_SRGB_BLOCK,
          BC2_UNORM_BLOCK, BC2_SRGB_BLOCK, BC3_UNORM_BLOCK, BC3_SRGB_BLOCK,
          BC4_UNORM_BLOCK, BC4_SNORM_BLOCK, BC5_UNORM_BLOCK, BC5_SNORM_BLOCK,
          BC6H_UFLOAT_BLOCK, BC6H_SFLOAT_BLOCK, BC7_UNORM_BLOCK, BC7_SRGB_BLOCK,
          ETC2_R8G8B8_UNORM_BLOCK, ETC2_R8G8B8_SRGB_BLOCK,
          ETC2_R8G8B8A1_UNORM_BLOCK, ETC2_R8G8B8A1_SRGB_BLOCK,
          ETC2_R8G8B8A8_UNORM_BLOCK, ETC2_R8G8B8A8_SRGB_BLOCK, EAC_R11_UNORM_BLOCK,
          EAC_R11_SNORM_BLOCK, EAC_R11G11_UNORM_BLOCK, EAC_R11G11_SNORM_BLOCK,
          ASTC_4x4_UNORM_BLOCK, ASTC_4x4_SRGB_BLOCK, ASTC_5x4_UNORM_BLOCK,
          ASTC_5x4_SRGB_BLOCK, ASTC_5x5_UNORM_BLOCK, ASTC_5x5_SRGB_BLOCK,
          ASTC_6x5_UNORM_BLOCK, ASTC_6x5_SRGB_BLOCK, ASTC_6x6_UNORM_BLOCK,
          ASTC_6x6_SRGB_BLOCK, ASTC_8x5_UNORM_BLOCK, ASTC_8x5_SRGB_BLOCK,
          ASTC_8x6_UNORM_BLOCK, ASTC_8x6_SRGB_BLOCK, ASTC_8x8_UNORM_BLOCK,
          ASTC_8x8_SRGB_BLOCK, ASTC_10x5_UNORM_BLOCK, ASTC_10x5_SRGB_BLOCK,
          ASTC_10x6_UNORM_BLOCK, ASTC_10x6_SRGB_BLOCK, ASTC_10x8_UNORM_BLOCK,
          ASTC_10x8_SRGB_BLOCK, ASTC_10x10_UNORM_BLOCK, ASTC_10x10_SRGB_BLOCK,
          ASTC_12x10_UNORM_BLOCK, ASTC_12x10_SRGB_BLOCK, ASTC_12x12_UNORM_BLOCK,
          ASTC_12x12_SRGB_BLOCK, BASIC_TYPE_MAX};

  /**
   * Static initializers run in textual order, so all constants and VALUES are built before this
   * line runs. The counter they used was moved away from its default by the UNDEFINED seed, and
   * this assignment only resets it to 0 afterwards, changing no constant's value.
   */
  private static int NEXT_ORDINAL = 0;

  /**
   * Numeric code of the format, fixed at construction; getValue returns it and fromValue matches
   * against it.
   */
  private final int value;

  /**
   * Takes the next number from the shared counter and advances it, so each constant's value
   * depends on how many were declared before it.
   */
  private ImageFormat2(String name) {
    value = NEXT_ORDINAL;
    NEXT_ORDINAL++;
  }

  /**
   * Returns the int that fromValue maps back to this same constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Looks up the constant holding the given int. The direct path indexes VALUES and is taken only
   * when the index is in range and the entry there really has that value, which holds for every
   * constant when u is 0. Otherwise it scans VALUES in order and returns the first match. Example
   * with u = 5: fromValue(9) sees that VALUES[9].value is 14, so it scans and returns
   * R5G6B5_UNORM_PACK16, whose value is 5 + 4 = 9.
   */
  public static ImageFormat2 fromValue(int value) {
    // The range checks come before the array access, so a negative or too-large value falls
    // through to the scan instead of raising an index error.
    if (value < VALUES.length && value >= 0 && VALUES[value].value == value) {
      return VALUES[value];
    }
    // Linear search over all entries, reached whenever the seed shifts values away from their
    // indices.
    for (ImageFormat2 e : VALUES) {
      if (e.value == value) {
        return e;
      }
    }
    // Reached when no constant holds the value, for example u+186 or anything below u.
    throw new IllegalArgumentException(
        "No enum " + ImageFormat2.class + " with value " + value);
  }

  /**
   * Seeding constructor: stores the given value and points the counter one past it, so the
   * constant declared next continues the sequence from there.
   */
  private ImageFormat2(String name, int value) {
    this.value = value;
    NEXT_ORDINAL = value + 1;
  }
}
