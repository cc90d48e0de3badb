/*
 * Collects the fixed UUIDs of a device's services and values, the byte payloads used as commands
 * and their arguments, and a lookup that turns the two notifying UUIDs into small integer codes.
 */
package com.quadavik.entity

import java.util.UUID

object MRConst {
    val BATTERY_SERVICE: UUID = UUID.fromString("0000180F-0000-1000-8000-00805F9B34FB")

    /**
     * Every UUID from here to SERIAL shares this 128-bit tail and differs only in the 16 bits
     * after the leading zeros.
     */
    val DEFAULT_SERVICE: UUID = UUID.fromString("0000FF31-1222-a84b-a1ff-2315deef1212")

    val FW_VERSION: UUID = UUID.fromString("0000F001-1222-a84b-a1ff-2315deef1212")
    val HW_VERSION: UUID = UUID.fromString("0000F002-1222-a84b-a1ff-2315deef1212")

    val COMMAND: UUID = UUID.fromString("0000F003-1222-a84b-a1ff-2315deef1212")
    val COMMAND_ARG: UUID = UUID.fromString("0000F004-1222-a84b-a1ff-2315deef1212")
    val COMMAND_RESULT: UUID = UUID.fromString("0000F005-1222-a84b-a1ff-2315deef1212")
    val COMMAND_RETURN: UUID = UUID.fromString("0000F006-1222-a84b-a1ff-2315deef1212")

    val WORKMODE: UUID = UUID.fromString("0000F007-1222-a84b-a1ff-2315deef1212")

    /**
     * Twelve values named by T and P index, numbered consecutively from F008 to F013.
     */
    val T1P1: UUID = UUID.fromString("0000F008-1222-a84b-a1ff-2315deef1212")
    val T1P2: UUID = UUID.fromString("0000F009-1222-a84b-a1ff-2315deef1212")
    val T1P3: UUID = UUID.fromString("0000F00A-1222-a84b-a1ff-2315deef1212")
    val T1P4: UUID = UUID.fromString("0000F00B-1222-a84b-a1ff-2315deef1212")
    val T2P1: UUID = UUID.fromString("0000F00C-1222-a84b-a1ff-2315deef1212")
    val T2P2: UUID = UUID.fromString("0000F00D-1222-a84b-a1ff-2315deef1212")
    val T2P3: UUID = UUID.fromString("0000F00E-1222-a84b-a1ff-2315deef1212")
    val T2P4: UUID = UUID.fromString("0000F00F-1222-a84b-a1ff-2315deef1212")
    val T3P1: UUID = UUID.fromString("0000F010-1222-a84b-a1ff-2315deef1212")
    val T3P2: UUID = UUID.fromString("0000F011-1222-a84b-a1ff-2315deef1212")
    val T3P3: UUID = UUID.fromString("0000F012-1222-a84b-a1ff-2315deef1212")
    val T3P4: UUID = UUID.fromString("0000F013-1222-a84b-a1ff-2315deef1212")

    val READ_STATE: UUID = UUID.fromString("0000F014-1222-a84b-a1ff-2315deef1212")
    val READ_TRACKS: UUID = UUID.fromString("0000F015-1222-a84b-a1ff-2315deef1212")

    val SERIAL: UUID = UUID.fromString("0000F016-1222-a84b-a1ff-2315deef1212")

    object Command {
        val RESET = byteArrayOf(0x01, 0x00, 0x00, 0x00)
        // 0xda is above the Byte maximum of 127, so toByte wraps it to -38.
        val RESET_ARG = byteArrayOf(0xda.toByte())

        // Each command is four bytes and only the first byte differs; SETMODE pairs with one of
        // the two one-byte mode arguments below.
        val SETMODE = byteArrayOf(0x02, 0x00, 0x00, 0x00)
        val SETMODE_WAIT = byteArrayOf(0x01)
        val SETMODE_READ = byteArrayOf(0x02)

        val RESETTRACKS = byteArrayOf(0x03, 0x00, 0x00, 0x00)

        val SLEEP = byteArrayOf(0x04, 0x00, 0x00, 0x00)
        val SLEEP_ARG = byteArrayOf(0xda.toByte())
        val ACTIVATE = byteArrayOf(0x05, 0x00, 0x00, 0x00)
    }

    object Notification {
        val COMMAND_RESULT = 0

        var BAD = -1
            private set

        var READ_STATE = 1
            private set

        /**
         * Returns COMMAND_RESULT (0) or READ_STATE (1) when the UUID equals that constant, and BAD
         * (-1) for any other UUID; for example, FW_VERSION gives -1.
         */
        fun uuidToInt(uuid: UUID): Int {
            if (uuid == MRConst.COMMAND_RESULT) {
                return COMMAND_RESULT
            }

            return if (uuid == MRConst.READ_STATE) READ_STATE else BAD

        }
    }
}
