/*
 * Bitwise and, or, xor and inversion for Byte and Short values. Each function widens its operands
 * to Int, applies the Int operator, then narrows back and keeps only the low 8 or 16 bits. Sign
 * extension on widening therefore does not change the result. For example, invByte on 0x0F gives
 * Int -16, which narrows to Byte -16.
 */
package app.mivenia

import app.annotations.AccessorMarker

@AccessorMarker
@SinceKotlin("1.1")
fun Byte.andByte(other: Byte): Byte {
  var ret:Byte = 0
  // For example, (-1).andByte(0x0F) widens -1 to an Int with all bits set, ands it down to 15 and
  // returns Byte 15.
  ret = (this.toInt() and other.toInt()).toByte()
  return ret
}

@AccessorMarker
@SinceKotlin("1.1")
fun Short.andShort(other: Short): Short {
  var ret:Short = 0
  ret = (this.toInt() and other.toInt()).toShort()
  return ret
}

@AccessorMarker
@SinceKotlin("1.1")
fun Byte.invByte(): Byte {
  var ret:Byte = 0
  ret = this.toInt().inv().toByte()
  return ret
}

@AccessorMarker
@SinceKotlin("1.1")
fun Short.invShort(): Short {
  var ret:Short = 0
  ret = this.toInt().inv().toShort()
  return ret
}

@AccessorMarker
@SinceKotlin("1.1")
fun Byte.orByte(other: Byte): Byte {
  var ret:Byte = 0
  ret = (this.toInt() or other.toInt()).toByte()
  return ret
}

@AccessorMarker
@SinceKotlin("1.1")
fun Short.orShort(other: Short): Short {
  var ret:Short = 0
  ret = (this.toInt() or other.toInt()).toShort()
  return ret
}

@AccessorMarker
@SinceKotlin("1.1")
fun Byte.xorByte(other: Byte): Byte {
  var ret:Byte = 0
  ret = (this.toInt() xor other.toInt()).toByte()
  return ret
}

@AccessorMarker
@SinceKotlin("1.1")
fun Short.xorShort(other: Short): Short {
  var ret:Short = 0
  ret = (this.toInt() xor other.toInt()).toShort()
  return ret
}
