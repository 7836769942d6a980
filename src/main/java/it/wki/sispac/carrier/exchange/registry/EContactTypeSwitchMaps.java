/*
 * Builds two lookup tables that turn a contact-type enum constant into a small case number from 1
 * to 8, indexed by the constant's ordinal. Both tables are filled in the static initializer, in
 * the same order and with the same numbers, PHONE 1 through NONE 8, so their contents are
 * identical. Any slot not assigned keeps the default 0.
 */
package it.wki.sispac.carrier.exchange.registry;

import it.wki.sispac.carrier.external.webdesk.wsservice04.EContactType;

/**
 * Holds ordinal switch mappings for the web service contact type enumerations
 */
final class EContactTypeSwitchMaps {
    /**
     * Indexed by EContactType ordinal; a value of 0 means the constant has no case number.
     */
    private static int[] service04ContactTypeOrdinals;
    private static int[] customersContactTypeOrdinals;

    static {
        // Sizing from values().length at class load makes every ordinal a valid index, even for
        // constants not listed below, which stay 0.
        EContactTypeSwitchMaps.service04ContactTypeOrdinals = new int[EContactType.values().length];
        // Each assignment has its own try so that a constant missing from the enum at runtime
        // raises NoSuchFieldError for that slot only. The slot stays 0 and the rest of the
        // initializer still runs, so class loading does not fail.
        try {
            EContactTypeSwitchMaps.service04ContactTypeOrdinals[EContactType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.service04ContactTypeOrdinals[EContactType.TELE_FAX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.service04ContactTypeOrdinals[EContactType.MOBILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.service04ContactTypeOrdinals[EContactType.E_MAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.service04ContactTypeOrdinals[EContactType.ICQ.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.service04ContactTypeOrdinals[EContactType.SKYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.service04ContactTypeOrdinals[EContactType.OTHER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.service04ContactTypeOrdinals[EContactType.NONE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        // Built from the same enum with the same mapping, so a lookup gives the same number in
        // either table, for example E_MAIL maps to 4 in both.
        EContactTypeSwitchMaps.customersContactTypeOrdinals = new int[EContactType.values().length];
        try {
            EContactTypeSwitchMaps.customersContactTypeOrdinals[EContactType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.customersContactTypeOrdinals[EContactType.TELE_FAX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.customersContactTypeOrdinals[EContactType.MOBILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.customersContactTypeOrdinals[EContactType.E_MAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.customersContactTypeOrdinals[EContactType.ICQ.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.customersContactTypeOrdinals[EContactType.SKYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.customersContactTypeOrdinals[EContactType.OTHER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            EContactTypeSwitchMaps.customersContactTypeOrdinals[EContactType.NONE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
