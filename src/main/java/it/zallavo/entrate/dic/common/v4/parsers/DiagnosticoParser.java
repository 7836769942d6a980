/*
 * Splits a diagnostic record into fixed-width fields and builds the report lines for the declared
 * value and for the corrected value or range. The ParserPosizionale constructor reads the field
 * table and extracts every field before any getter runs. aggiungiValoreDichiaratoEValoreCorretto
 * appends the two lines to an existing message.
 */
package it.zallavo.entrate.dic.common.v4.parsers;

import it.zallavo.entrate.dic.common.v4.Util;

import java.util.LinkedHashMap;

public class DiagnosticoParser extends ParserPosizionale{

	public DiagnosticoParser(String record, String modello) throws Exception {
		super(record);
	}

	@Override
	protected LinkedHashMap<String, Integer> getDataDefinitions() {
		// Each number is the end offset of a field, which starts where the previous one ends:
		// coderr spans characters 19 to 22, dich and calc are 16 characters each and calc2 is 13,
		// so the record must be at least 100 characters long.
		LinkedHashMap<String, Integer> data = new LinkedHashMap<String, Integer>();
		
		data.put("filler", 1);
		data.put("codF", 17);
		data.put("levCodErr", 19);
		data.put("coderr", 23);
		data.put("campo", 39);
		data.put("dich", 55);
		data.put("calc", 71);
		data.put("calc2", 84);
		data.put("CFperc", 100);
		return data;
	}

    public String getDiagnosticoValoreDichiarato() {
        String dich = getValue("dich");
        int coderrInt = getValueAsInt("coderr");

        String dgn = "";

        // record di diagnostico: eliminazione del contenuto non significativo
        if (!dich.trim().equals("") && (1080 > coderrInt || coderrInt > 1084)) {
            dgn += "Valore dichiarato: " + Util.formStr(16, dich, 'L');
        }

        return dgn;
    }

    public String getDiagnosticoValoreCorretto() {
        String calc = getValue("calc");
        String calc2 = getValue("calc2");
        int coderrInt = getValueAsInt("coderr");

        String dgn = "";

        // record di diagnostico: eliminazione del contenuto non significativo
        if (!calc.trim().equals("") && (1080 > coderrInt || coderrInt > 1084)) {
            // A filled calc2 turns the line into a range from calc to calc2, using the raw padded
            // field text; otherwise only calc is shown, passed through Util.formStr.
            if (!calc2.trim().equals("")) {
                dgn += "Valore corretto compreso tra " + calc + " e " + calc2
                        + "\n";
            } else {
                dgn += "Valore corretto  : " + Util.formStr(16, calc, 'L')
                        + "\n";
            }
        }

        return dgn;
    }

	public String aggiungiValoreDichiaratoEValoreCorretto(String dgn) {
		
		// hasParam skips blank fields, but a filled field with a code from 1080 to 1084 still adds
		// a bare newline, because the helper then returns an empty string.
		if(this.hasParam("dich")) {
			dgn += "\n" + this.getDiagnosticoValoreDichiarato();
		}
		
		if(this.hasParam("calc")) {
			dgn += "\n" + this.getDiagnosticoValoreCorretto();
		}
		
		return dgn;
	}

}
