/*
 * Checks the numbered fields of one form section and fills in the derived ones. Field keys are
 * built as section code + three-character row + three-character column + eight-character module,
 * as in the literal RM + 014 + 001 + 00000001. liquidaComponente walks each module up to
 * getNumMaxMod and checks each row that is present, reporting codes through DIA with the key of
 * the field concerned. Each derived column is written with inserisciCampo and then compared with
 * the value computed in the code. Row 025 goes to liquidaTFR, row 024 ends in
 * SezioneImpostaDebitoCredito, and three totals plus impostaDovutaCFC are summed over all modules
 * but written into module 00000001 only after the loop.
 */
package it.zallavo.entrate.sco.modRPF2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2019.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.sco.modRedditi2020.SezioneRivalutazioneTerreni;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Fields used throughout, such as doc and quadro, are not declared here and come from Quadro.
 */
public class QuadroRM extends Quadro {

	/**
	 * Works on row 025 of one module, with modulo as the eight-character suffix; later steps read
	 * back fields inserted by earlier ones (016, then 017, 018 and 021), so their order matters.
	 */
	private void liquidaTFR(String modulo) {
		String riga = "025";
		double comodo = 0;
		double comodo_1 = 0;;
		boolean condizione;  
		int tolleranza = 1;
		// Set from the row 26/27/28 data further down and read only when building detrazione.
		boolean tempo_deter = false;
		boolean esisteSezioneI = false;
		boolean esisteSezioneII = false;
		
		// Stops at the first present column among 006 to 021, so esisteSezioneI means at least one
		// of them is filled.
		for (int i = 6; i <= 21 && !esisteSezioneI; i++)
			if (doc.dich.esisteCampo(quadro + riga + Util.formNum(3, i) + modulo)) 
				esisteSezioneI = true;
		// Same scan over columns 022 to 040 for esisteSezioneII.
		for (int i = 22; i <= 40 && !esisteSezioneII; i++)
			if (doc.dich.esisteCampo(quadro + riga + Util.formNum(3, i) + modulo)) 
				esisteSezioneII = true;
		
		// Dates are compared as eight-character strings in the form of 31122000, and "3112" plus
		// getAnnoRiferimento builds the year-end limit.
		if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
			DIA (d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
		else {
			if (!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo),"3112"+d.getInf().getAnnoRiferimento()))
				DIA(16, "1015", quadro + riga + "001" + modulo, "", "");
			if (!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo),"31122000") && esisteSezioneI)
				DIA (d.getInf().CONFERMA, "4371", quadro + riga + "001" + modulo, "", "");
		}
		
		// When 002 is past the year end it gets 1015 at level 16; only otherwise is 001 checked
		// not to come after it, at level BLOCCANTE_NO_BP.
		if (doc.dich.esisteCampo(quadro + riga + "002" + modulo)) {
			if (!Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo),"3112"+d.getInf().getAnnoRiferimento()))
				DIA(16, "1015", quadro + riga + "002" + modulo, "", "");
			else if (doc.dich.esisteCampo(quadro + riga + "001" + modulo) && !Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo),S(quadro + riga + "002" + modulo)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1015", quadro + riga + "002" + modulo, "", "");
			// A 002 on or before 31122000 with any section II column gets 4372; with 002 absent, B
			// or C in any of 008, 014, 024 or 031 reports 1016 on 002.
			if (Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo),"31122000") && esisteSezioneII)
				DIA (d.getInf().CONFERMA, "4372", quadro + riga + "002" + modulo, "", "");
		} else if (S(quadro + riga + "008" + modulo).equals("B") || S(quadro + riga + "008" + modulo).equals("C") ||
				S(quadro + riga + "014" + modulo).equals("B") || S(quadro + riga + "014" + modulo).equals("C") ||
				S(quadro + riga + "024" + modulo).equals("B") || S(quadro + riga + "024" + modulo).equals("C") ||
				S(quadro + riga + "031" + modulo).equals("B") || S(quadro + riga + "031" + modulo).equals("C"))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", ""); 		
		
		// The default of 16 keeps giorni above the threshold below when either date is zero, so
		// only a known span of 15 days or less lets A03 and B03 both be empty.
		int giorni = 16;
		
		if (L(quadro + riga + "001" + modulo) != 0 && L(quadro + riga + "002" + modulo) != 0)
			giorni = Util.countDays(S(quadro + riga + "001" + modulo), S(quadro + riga + "002" + modulo));
		
		if (!doc.dich.esisteCampo(quadro + riga + "A03" + modulo) && !doc.dich.esisteCampo(quadro + riga + "B03" + modulo) && giorni > 15)
			DIA(d.getInf().CONFERMA, "4373", quadro + riga + "A03" + modulo, "", "");;
		// Warning 1012 when A03 is above 45.
		if (D(quadro + riga + "A03" + modulo) > 45)
			DIA(d.getInf().WARNING_CONTROLLI, "1012", quadro + riga + "A03" + modulo, "", "");
		
		// Only the year is kept, taken from the last four characters of an eight-character date;
		// any other length gives 1950, and an absent 002 uses the reference year.
		int dataInizio = 0;
		int dataFine = 0;
		
		if (S(quadro + riga + "001" + modulo).length() == 8)
			dataInizio = Integer.parseInt(S(quadro + riga + "001" + modulo).substring(4, 8));
		else 
			dataInizio = 1950;
		
		if (doc.dich.esisteCampo(quadro + riga + "002" + modulo))
			if (S(quadro + riga + "002" + modulo).length() == 8)
				dataFine = Integer.parseInt(S(quadro + riga + "002" + modulo).substring(4, 8));
			else 
				dataFine = 1950;
		else dataFine = d.getInf().getAnnoRiferimento();
		
		// Upper bound for A03: start 2015 and end 2018 give 2018 + 1 - 2015 + 2 = 6, so A03 = 7
		// raises 4374. Same-year dates set the bound to 2, and a start far enough after the end
		// gives a negative value floored at 0.
		comodo = dataFine + 1 - dataInizio + 2; 
		
		if (comodo < 0) comodo = 0;
		if (dataInizio == dataFine ) comodo = 2;
		if (D(quadro + riga + "A03" + modulo) > comodo)
			DIA(d.getInf().WARNING_CONTROLLI, "4374", quadro + riga + "A03" + modulo, "", "");
		
		// A/B pairs become A * 12 + B: A03 = 3 and B03 = 5 give 41. 4375 fires when the 10, 11, 27
		// and 28 pairs add up to more, for example A10 = 2 and B11 = 20 give 44.
		comodo = D(quadro + riga + "A03" + modulo) * 12 + D(quadro + riga + "B03" + modulo);
		comodo_1 = D(quadro + riga + "A10" + modulo) * 12 + D(quadro + riga + "B10" + modulo) +
				D(quadro + riga + "A11" + modulo) * 12 + D(quadro + riga + "B11" + modulo) +
				D(quadro + riga + "A27" + modulo) * 12 + D(quadro + riga + "B27" + modulo) +
				D(quadro + riga + "A28" + modulo) * 12 + D(quadro + riga + "B28" + modulo);
		if (comodo < comodo_1)
			DIA(d.getInf().CONFERMA, "4375", quadro + riga + "A03" + modulo, "", "");			
				
		// 004 and 005 must be filled together; the missing one gets 1016.
		if (doc.dich.esisteCampo(quadro + riga + "004" + modulo) && !doc.dich.esisteCampo(quadro + riga + "005" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "005" + modulo, "", "");
		if (doc.dich.esisteCampo(quadro + riga + "005" + modulo) && !doc.dich.esisteCampo(quadro + riga + "004" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "004" + modulo, "", ""); 
		// 006 must cover 007 + 009, else 4376.
		comodo = D(quadro + riga + "007" + modulo) + D(quadro + riga + "009" + modulo);		
		if (D(quadro + riga + "006" + modulo) < comodo)
			DIA(d.getInf().CONFERMA, "4376", quadro + riga + "006" + modulo, "", "");
		if (doc.dich.esisteCampo(quadro + riga + "007" + modulo) && !doc.dich.esisteCampo(quadro + riga + "008" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "008" + modulo, "", "");
		if (doc.dich.esisteCampo(quadro + riga + "008" + modulo) && !doc.dich.esisteCampo(quadro + riga + "007" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "007" + modulo, "", "");
		// When both are filled, 008 must equal 024; 014 and 031 follow the same rule below with
		// 4387.
		if (doc.dich.esisteCampo(quadro + riga + "008" + modulo) && doc.dich.esisteCampo(quadro + riga + "024" + modulo) &&
				!S(quadro + riga + "008" + modulo).equals(S(quadro + riga + "024" + modulo)))
			DIA(d.getInf().CONFERMA, "4377", quadro + riga + "008" + modulo, "", "");
		// 009 is accepted only when 001 falls on or before 31 December of the year before the
		// reference year; the same test guards 015, 025 and 032.
		if (doc.dich.esisteCampo(quadro + riga + "001" + modulo) && doc.dich.esisteCampo(quadro + riga + "009" + modulo) &&  
				!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo),"3112"+(d.getInf().getAnnoRiferimento()-1)))
			DIA(d.getInf().CONFERMA, "4378", quadro + riga + "009" + modulo, "", "");
		// condizione is true when A11 or B11 is filled; 012 is then required, and a 012 without
		// either reports 1016 on A11.
		if (!doc.dich.esisteCampo(quadro + riga + "A11" + modulo) && !doc.dich.esisteCampo(quadro + riga + "B11" + modulo))
			condizione = false;
		else
			condizione = true;
		
		if (condizione && !doc.dich.esisteCampo(quadro + riga + "012" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "012" + modulo, "", "");
		if (!condizione && doc.dich.esisteCampo(quadro + riga + "012" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "A11" + modulo, "", "");
		if (doc.dich.esisteCampo(quadro + riga + "013" + modulo) && !doc.dich.esisteCampo(quadro + riga + "014" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "014" + modulo, "", "");
		if (doc.dich.esisteCampo(quadro + riga + "014" + modulo) && !doc.dich.esisteCampo(quadro + riga + "013" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "013" + modulo, "", "");
		if (doc.dich.esisteCampo(quadro + riga + "014" + modulo) && doc.dich.esisteCampo(quadro + riga + "031" + modulo) &&
				!S(quadro + riga + "014" + modulo).equals(S(quadro + riga + "031" + modulo)))
			DIA(d.getInf().CONFERMA, "4387", quadro + riga + "014" + modulo, "", "");
		if (doc.dich.esisteCampo(quadro + riga + "001" + modulo) && doc.dich.esisteCampo(quadro + riga + "015" + modulo) &&  
				!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo),"3112"+(d.getInf().getAnnoRiferimento()-1)))
			DIA(d.getInf().CONFERMA, "4378", quadro + riga + "015" + modulo, "", "");
		
		// Example with 309.87, A10 = 2, B10 = 6 and the 11 pair empty: 619.74 + 154.935 = 774.675,
		// rounded to 775 and then capped at 007 + 009. B columns are divided by 12, and the 11
		// terms are scaled by 012 as a percentage.
		double deduzioni = 0;
		double cifraDeduzione = 309.87;
		
		// 258.23 replaces 309.87 only when 002 is filled and on or before 31121997.
		if (doc.dich.esisteCampo(quadro + riga + "002" + modulo) && Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo),"31121997"))
			cifraDeduzione = 258.23;
		
		deduzioni = cifraDeduzione * D(quadro + riga + "A10" + modulo) + cifraDeduzione * (D(quadro + riga + "B10" + modulo) / 12) +
					cifraDeduzione * D(quadro + riga + "A11" + modulo) * (D(quadro + riga + "012" + modulo)/100) +
					cifraDeduzione * (D(quadro + riga + "B11" + modulo) / 12) * (D(quadro + riga + "012" + modulo)/100);
		
		deduzioni = Math.round(deduzioni);
		deduzioni = Math.min(deduzioni, D(quadro + riga + "007" + modulo) + D(quadro + riga + "009" + modulo));
		
		tolleranza = 4;
		
		inserisciCampo(quadro + riga + "016" + modulo, deduzioni);
		
		// deduzioni is already capped at 007 + 009, so 1027 fires only when the stored 016 is
		// above that sum; otherwise a gap above 4 from deduzioni gives 1018.
		if (D(quadro + riga + "016" + modulo) > D(quadro + riga + "007" + modulo) + D(quadro + riga + "009" + modulo))
			DIA(d.getInf().CONFERMA, "1027",quadro + riga + "016" + modulo, S(quadro + riga + "016" + modulo), D(quadro + riga + "007" + modulo) + D(quadro + riga + "009" + modulo));
		else if (Math.abs(D(quadro + riga + "016" + modulo) - deduzioni) > tolleranza) {
			DIA(d.getInf().CONFERMA, "1018",quadro + riga + "016" + modulo, S(quadro + riga + "016" + modulo), deduzioni);
		}		
		
		// 017 = 007 + 009 - 016 + 013 + 015, floored at 0, using the stored 016, so a 016 that
		// differs from deduzioni changes this result.
		comodo = D(quadro + riga + "007" + modulo) + D(quadro + riga + "009" + modulo) - D(quadro + riga + "016" + modulo) +
				 D(quadro + riga + "013" + modulo) + D(quadro + riga + "015" + modulo);
		if (comodo < 0) comodo = 0;
		inserisciCampo(quadro + riga + "017" + modulo, comodo);		
		controllaUguaglianza(quadro + riga + "017" + modulo, comodo,d.getInf().CONFERMA);
		
		// 018 is 0.2 of the stored 017: 5000 gives 1000.
		comodo = D(quadro + riga + "017" + modulo) * 0.2;
		inserisciCampo(quadro + riga + "018" + modulo, comodo);
		controllaMoltiplicazione(quadro + riga + "018" + modulo, comodo, d.getInf().CONFERMA);
		
		// 019 may not exceed 018 and must be zero when 008 is A; a filled 020 needs 009 or 015.
		if (D(quadro + riga + "019" + modulo) > D(quadro + riga + "018" + modulo))
			DIA(d.getInf().CONFERMA, "4379", quadro + riga + "019" + modulo, S(quadro + riga + "019" + modulo),D(quadro + riga + "018" + modulo));
		if (D(quadro + riga + "019" + modulo) > 0 && S(quadro + riga + "008" + modulo).equals("A")) 
			DIA(d.getInf().CONFERMA, "4380", quadro + riga + "019" + modulo, S(quadro + riga + "019" + modulo));
		if (doc.dich.esisteCampo(quadro + riga + "020" + modulo) && !doc.dich.esisteCampo(quadro + riga + "009" + modulo) && !doc.dich.esisteCampo(quadro + riga + "015" + modulo))
			DIA(d.getInf().CONFERMA, "4381", quadro + riga + "020" + modulo, "", "");

		// perc_erede stays 100 unless 004 is filled, in which case 004 is the percentage and the
		// 021 check allows a tolerance of 1 instead of 0.
		double perc_erede = 100;
		tolleranza = 0;

		if (doc.dich.esisteCampo(quadro + riga + "004" + modulo)) {
			tolleranza = 1;
			perc_erede = D(quadro + riga + "004" + modulo);
		}
		
		// Example: 018 = 1000, 019 = 200, 020 = 0 and 004 = 50 give 800 * 0.5 = 400; a negative
		// result is stored as 0.
		comodo = (D(quadro + riga + "018" + modulo) - D(quadro + riga + "019" + modulo) - D(quadro + riga + "020" + modulo)) * (perc_erede / 100);		
		if (comodo < 0) comodo = 0;
		
		inserisciCampo(quadro + riga + "021" + modulo, comodo);		
		controllaMoltiplicazione(quadro + riga + "021" + modulo, comodo, d.getInf().CONFERMA, tolleranza);
		
		// Columns 022 to 025 repeat the checks of 006 to 009: 022 must cover 023 + 025, and 023
		// and 024 go together.
		comodo = D(quadro + riga + "023" + modulo) + D(quadro + riga + "025" + modulo);
		if (D(quadro + riga + "022" + modulo) < comodo)
			DIA(d.getInf().CONFERMA, "4376", quadro + riga + "022" + modulo, "", "");
		if (doc.dich.esisteCampo(quadro + riga + "023" + modulo) && !doc.dich.esisteCampo(quadro + riga + "024" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "024" + modulo, "", "");
		if (doc.dich.esisteCampo(quadro + riga + "024" + modulo) && !doc.dich.esisteCampo(quadro + riga + "023" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "023" + modulo, "", "");
		if (doc.dich.esisteCampo(quadro + riga + "001" + modulo) && doc.dich.esisteCampo(quadro + riga + "025" + modulo) &&  
				!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo),"3112"+(d.getInf().getAnnoRiferimento()-1)))
			DIA(d.getInf().CONFERMA, "4378", quadro + riga + "025" + modulo, "", "");
		// Months from the 27 and 28 pairs. With 026 filled, 24 months or fewer set tempo_deter,
		// and more raise 4383.
		comodo = D(quadro + riga + "A27" + modulo) * 12 + D(quadro + riga + "B27" + modulo) +
				 D(quadro + riga + "A28" + modulo) * 12 + D(quadro + riga + "B28" + modulo); 
		
		if (doc.dich.esisteCampo(quadro + riga + "026" + modulo) && comodo <= 24) 
			tempo_deter = true;
		else tempo_deter = false;
		if (doc.dich.esisteCampo(quadro + riga + "026" + modulo) && comodo > 24)
			DIA(d.getInf().CONFERMA, "4383", quadro + riga + "026" + modulo, "", "");
		// Same pairing as the 11 pair with 012: A28 or B28 requires 029, and 029 alone reports
		// 1016 on A28.
		if (!doc.dich.esisteCampo(quadro + riga + "A28" + modulo) && !doc.dich.esisteCampo(quadro + riga + "B28" + modulo))
			condizione = false;
		else
			condizione = true;
		if (condizione && !doc.dich.esisteCampo(quadro + riga + "029" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "029" + modulo, "", "");
		if (!condizione && doc.dich.esisteCampo(quadro + riga + "029" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "A28" + modulo, "", "");
		if (doc.dich.esisteCampo(quadro + riga + "030" + modulo) && !doc.dich.esisteCampo(quadro + riga + "031" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "031" + modulo, "", "");
		if (doc.dich.esisteCampo(quadro + riga + "031" + modulo) && !doc.dich.esisteCampo(quadro + riga + "030" + modulo))
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + "030" + modulo, "", "");
		if (doc.dich.esisteCampo(quadro + riga + "001" + modulo) && doc.dich.esisteCampo(quadro + riga + "032" + modulo) &&
				!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo),"3112"+(d.getInf().getAnnoRiferimento()-1)))
			DIA(d.getInf().CONFERMA, "4378", quadro + riga + "032" + modulo, "", "");
		
		// 033 sums 023, 025, 030 and 032, and 034 is 0.2 of the stored 033.
		comodo = D(quadro + riga + "023" + modulo) + D(quadro + riga + "025" + modulo) + D(quadro + riga + "030" + modulo) + D(quadro + riga + "032" + modulo);
		inserisciCampo(quadro + riga + "033" + modulo, comodo);
		controllaUguaglianza(quadro + riga + "033" + modulo, comodo,d.getInf().CONFERMA);
		comodo = D(quadro + riga + "033" + modulo) * 0.2;
		inserisciCampo(quadro + riga + "034" + modulo, comodo);
		controllaMoltiplicazione(quadro + riga + "034" + modulo, comodo, d.getInf().CONFERMA);
		
		// detrazione and its tolerance stay 0 unless 024 is B or C.
		double detrazione = 0;
		tolleranza = 0;	
		
		if (S(quadro + riga + "024" + modulo).equals("B") || S(quadro + riga + "024" + modulo).equals("C")) {

			// Example with only A27 = 1, 023 + 025 = 500 and both conditions true: 61.97 is added
			// twice to give 123.94, capped at 100, with tolerance 8. The cap is 20% of 023 + 025;
			// calcolo_detrazione is added once for a 002 on or before 31122005 and once more when
			// tempo_deter is set, and each addition raises the tolerance by 4.
			double limite = (D(quadro + riga + "023" + modulo) + D(quadro + riga + "025" + modulo)) * 0.2;
			double calcolo_detrazione = 61.97 * D(quadro + riga + "A27" + modulo) + 61.97 * (D(quadro + riga + "B27" + modulo) / 12) +
					 61.97 * D(quadro + riga + "A28" + modulo) * (D(quadro + riga + "029" + modulo) / 100) +
					 61.97 * (D(quadro + riga + "B28" + modulo) / 12) * (D(quadro + riga + "029" + modulo) / 100) ;
							
			if (doc.esisteCampo(quadro + riga + "002" + modulo) && Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo),"31122005")) {
				detrazione = calcolo_detrazione;
				tolleranza = 4;
			}
			if (tempo_deter) {
				detrazione = detrazione + calcolo_detrazione;
				tolleranza = tolleranza + 4;
			}
			detrazione = Math.round(Math.min(limite, detrazione));		
		}	

		inserisciCampo(quadro + riga + "035" + modulo, detrazione);		
		controllaMoltiplicazione(quadro + riga + "035" + modulo, detrazione, d.getInf().CONFERMA, tolleranza);
		// 035 may not exceed 034, 036 must be zero when 024 is A, and a filled 037 needs 025 or
		// 032.
		if (D(quadro + riga + "035" + modulo) > D(quadro + riga + "034" + modulo))
			DIA(d.getInf().CONFERMA, "1027",quadro + riga + "035" + modulo, S(quadro + riga + "035" + modulo), D(quadro + riga + "034" + modulo));
		if (D(quadro + riga + "036" + modulo) > 0 && S(quadro + riga + "024" + modulo).equals("A")) 
			DIA(d.getInf().CONFERMA, "4380", quadro + riga + "036" + modulo, S(quadro + riga + "036" + modulo));
		if (doc.dich.esisteCampo(quadro + riga + "037" + modulo) && !doc.dich.esisteCampo(quadro + riga + "025" + modulo)
				&& !doc.dich.esisteCampo(quadro + riga + "032" + modulo))
			DIA(d.getInf().CONFERMA, "4381", quadro + riga + "037" + modulo, "", "");
	
		// 038 mirrors 021: 034 less 035, 036 and 037, scaled by the same perc_erede, with
		// tolerance 1 only when 004 is filled.
		tolleranza = 0;	
		if (doc.dich.esisteCampo(quadro + riga + "004" + modulo)) tolleranza = 1;
		comodo = (D(quadro + riga + "034" + modulo) - D(quadro + riga + "035" + modulo) - D(quadro + riga + "036" + modulo) - D(quadro + riga + "037" + modulo)) * (perc_erede / 100);		
		if (comodo < 0) comodo = 0;
		inserisciCampo(quadro + riga + "038" + modulo, comodo);
		controllaMoltiplicazione(quadro + riga + "038" + modulo, comodo, d.getInf().CONFERMA, tolleranza);		
		
		// A filled 039 with a 002 on or before 31122000 gives 4382.
		if (doc.dich.esisteCampo(quadro + riga + "002" + modulo) && Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo),"31122000")
				&& doc.dich.esisteCampo(quadro + riga + "039" + modulo))
			DIA(d.getInf().CONFERMA, "4382", quadro + riga + "039" + modulo, S(quadro + riga + "039" + modulo), "");
		// Example: 039 = 1000 gives 170 with perc_erede 100 and 85 with 004 = 50; the stored 040
		// may differ from it by at most 1.
		comodo = Math.round(D(quadro + riga + "039" + modulo) * 0.17 * (perc_erede / 100));
		inserisciCampo(quadro + riga + "040" + modulo, comodo);
		if(Math.abs(D(quadro + riga + "040" + modulo) - comodo) > 1)
			DIA(d.getInf().CONFERMA, "1018",quadro + riga + "040" + modulo, S(quadro + riga + "040" + modulo), comodo);
	}
	
	/**
	 * Sets seven literal keys beginning with RM, in module 00000001 of rows 014, 015 and 018, to
	 * 0.0. It then removes the listed row and column pairs of the section through
	 * eliminaQuadroRigaColonna.
	 */
	@Override
	protected void preliquidaComponente() {
		
		inserisciCampo("RM01400100000001", 0.0);
		inserisciCampo("RM01400400000001", 0.0);
		inserisciCampo("RM01500100000001", 0.0);
		inserisciCampo("RM01500200000001", 0.0);
		inserisciCampo("RM01800100000001", 0.0);
		inserisciCampo("RM01800500000001", 0.0);
		inserisciCampo("RM01800600000001", 0.0);
		
		doc.dich.eliminaQuadroRigaColonna(quadro, "020", "004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "021", "004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "022", "004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "024", "005");
		doc.dich.eliminaQuadroRigaColonna(quadro, "024", "007");
		doc.dich.eliminaQuadroRigaColonna(quadro, "024", "008");
		doc.dich.eliminaQuadroRigaColonna(quadro, "030", "004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "030", "007");
		doc.dich.eliminaQuadroRigaColonna(quadro, "031", "004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "031", "007");
		doc.dich.eliminaQuadroRigaColonna(quadro, "032", "001");
		doc.dich.eliminaQuadroRigaColonna(quadro, "032", "003");
		doc.dich.eliminaQuadroRigaColonna(quadro, "032", "004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "033", "004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "033", "006");
		doc.dich.eliminaQuadroRigaColonna(quadro, "034", "004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "033", "006");
		doc.dich.eliminaQuadroRigaColonna(quadro, "035", "001");
		doc.dich.eliminaQuadroRigaColonna(quadro, "035", "003");
		doc.dich.eliminaQuadroRigaColonna(quadro, "035", "004");
	}
	
	/**
	 * The accumulators declared here live across the whole module loop, so the row 014, 015 and
	 * 018 totals written after it cover every module.
	 */
	@Override
	protected void liquidaComponente() {
		
		String codice;
		double comodo = 0;
		long impostaDovutaCFC = 0;
		double reddito_tass_sep = 0;
		double reddito_tass_ord = 0;
		double ritenute_tass_ord = 0;
		
		// indmod runs from 1 to getNumMaxMod inclusive; the result of formNum(8, indmod) ends
		// every key of that module.
		for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			String riga;
			
			// 017003 and 017006 of each module are set to 0.0 before row 017 is looked at.
			inserisciCampo(quadro + "017" + "003" + modulo, 0.0);
			inserisciCampo(quadro + "017" + "006" + modulo, 0.0);
			
			// For rows 001 and 002: with neither 006 nor 007 filled, 003 goes to reddito_tass_sep.
			// With 007 filled, 003 goes to reddito_tass_ord and 005 to ritenute_tass_ord. A row
			// with 006 but no 007 adds to neither.
			for (int indriga = 1; indriga <= 2; indriga++) { 
				
				riga = Util.formNum(3, indriga);
				
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					
					if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
						DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
					if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
						DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");
					if (!doc.dich.esisteCampo(quadro + riga + "003" + modulo))
						DIA(d.getInf().CONFERMA, "1016", quadro + riga + "003" + modulo, "", "");
					if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo))
						DIA(d.getInf().CONFERMA, "1016", quadro + riga + "004" + modulo, "", "");
					// 003 above 004 gives 4351 and 005 above 006 gives 4352, both at level
					// BLOCCANTE_NO_BP; 005 above 003 and 006 above 004 give 4002.
					if (L(quadro + riga + "003" + modulo) > L(quadro + riga + "004" + modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4351", quadro + riga + "004" + modulo, "", "");
					if (L(quadro + riga + "005" + modulo) > L(quadro + riga + "006" + modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4352", quadro + riga + "006" + modulo, "", "");
					if (L(quadro + riga + "005" + modulo) > L(quadro + riga + "003" + modulo))
						DIA(d.getInf().CONFERMA, "4002", quadro + riga + "005" + modulo, "", "");
					if (L(quadro + riga + "006" + modulo) > L(quadro + riga + "004" + modulo))
						DIA(d.getInf().CONFERMA, "4002", quadro + riga + "006" + modulo, "", "");
					if (!doc.dich.esisteCampo(quadro + riga + "006" + modulo) && !doc.dich.esisteCampo(quadro + riga + "007" + modulo))
						reddito_tass_sep = reddito_tass_sep + L(quadro + riga + "003" + modulo);
					if (doc.dich.esisteCampo(quadro + riga + "007" + modulo)) {					
						reddito_tass_ord = reddito_tass_ord + L(quadro + riga + "003" + modulo);
						ritenute_tass_ord = ritenute_tass_ord + L(quadro + riga + "005" + modulo);
					}
				}
			}
			
			// Rows 003 to 007 use 004 and 005 for the same split, and 003 may be empty when 001 is
			// C; the 4002 here uses the literal level 4.
			for (int indriga = 3; indriga <= 7; indriga++) {
				
				riga = Util.formNum(3, indriga);
				
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					
					if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
						DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
					if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
						DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");
					if (!doc.dich.esisteCampo(quadro + riga + "003" + modulo)      &&
							!S(quadro + riga + "001" + modulo).equals("C"))
						DIA(d.getInf().CONFERMA, "1016", quadro + riga + "003" + modulo, "", "");
					if (L(quadro + riga + "004" + modulo) > L(quadro + riga + "003" + modulo))
						DIA(4, "4002", quadro + riga + "004" + modulo, "", "");
					if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo) && !doc.dich.esisteCampo(quadro + riga + "005" + modulo))
						reddito_tass_sep = reddito_tass_sep + L(quadro + riga + "003" + modulo);
					if (doc.dich.esisteCampo(quadro + riga + "005" + modulo)) {	
						reddito_tass_ord = reddito_tass_ord + L(quadro + riga + "003" + modulo);
						ritenute_tass_ord = ritenute_tass_ord + L(quadro + riga + "004" + modulo);
					}					
				}				
			}
			
			// Rows 008 and 009 have no withholding column: an empty 004 (row 008) or 002 (row 009)
			// puts the amount in reddito_tass_sep, and a filled one puts it in reddito_tass_ord.
			if (doc.dich.esisteQuadroRigaModello(quadro + "008" + modulo)) {
				if (!doc.dich.esisteCampo(quadro + "008" + "001" + modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro + "008" + "001" + modulo, "", "");
				if (!doc.dich.esisteCampo(quadro + "008" + "002" + modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro + "008" + "002" + modulo, "", "");
				if (!doc.dich.esisteCampo(quadro + "008" + "003" + modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro + "008" + "003" + modulo, "", "");
				if (!doc.dich.esisteCampo(quadro + "008" + "004" + modulo))
					reddito_tass_sep = reddito_tass_sep + L(quadro + "008" + "003" + modulo);
				else reddito_tass_ord = reddito_tass_ord + L(quadro + "008" + "003" + modulo);				
			}
			
			riga = "009";
			
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
				if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
					DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "001" + modulo, "", "");
				if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
					reddito_tass_sep = reddito_tass_sep + L(quadro + riga + "001" + modulo);
				else reddito_tass_ord = reddito_tass_ord + L(quadro + riga + "001" + modulo);
				
			}
			
			// Rows 010 and 011 add 002 - 003, floored at 0, to reddito_tass_sep, so 002 = 1000
			// with 003 = 1200 adds 0; reddito_tass_ord gets the whole 002.
			for (int indriga = 10; indriga <= 11; indriga++) {
				
				riga = Util.formNum(3, indriga);
				
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					
					if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
						DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
					if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
						DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");
					if (L(quadro + riga + "003" + modulo) > L(quadro + riga + "002" + modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4353", quadro + riga + "003" + modulo, "", "");
					if (L(quadro + riga + "004" + modulo) > L(quadro + riga + "002" + modulo))
						DIA(d.getInf().CONFERMA, "4002", quadro + riga + "004" + modulo, "", "");
					comodo = L(quadro + riga + "002" + modulo) - L(quadro + riga + "003" + modulo); 
					if (comodo < 0) comodo = 0;
					if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo) && !doc.dich.esisteCampo(quadro + riga + "005" + modulo))
						reddito_tass_sep = reddito_tass_sep + comodo;
					if (doc.dich.esisteCampo(quadro + riga + "005" + modulo)) {	
						reddito_tass_ord = reddito_tass_ord + L(quadro + riga + "002" + modulo);
						ritenute_tass_ord = ritenute_tass_ord + L(quadro + riga + "004" + modulo);
					}	
				}				
			}			
			
			// In row 012, 002 is required unless 001 is L and is rejected with 4355 when 001 is L.
			if (doc.dich.esisteQuadroRigaModello(quadro + "012" + modulo)) {
				if (!doc.dich.esisteCampo(quadro + "012" + "001" + modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro + "012" + "001" + modulo, "", "");
				if (!doc.dich.esisteCampo(quadro + "012" + "002" + modulo) && !S(quadro + "012" + "001" + modulo).equals("L"))
					DIA(d.getInf().CONFERMA, "1016", quadro + "012" + "002" + modulo, "", "");
				if (doc.dich.esisteCampo(quadro + "012" + "002" + modulo) && S(quadro + "012" + "001" + modulo).equals("L"))
					DIA(d.getInf().CONFERMA, "4355", quadro + "012" + "002" + modulo, S(quadro + "012" + "002" + modulo), "");
				if (!doc.dich.esisteCampo(quadro + "012" + "003" + modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro + "012" + "003" + modulo, "", "");
				if (!doc.dich.esisteCampo(quadro + "012" + "004" + modulo) && !doc.dich.esisteCampo(quadro + "012" + "006" + modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro + "012" + "004" + modulo, "", "");
				// 005 is computed only when 006 is empty: 003 = 1000 and 004 = 12.5 give
				// round(12500 / 100) = 125, checked with tolerance 1. A filled 006 gets 4356 when
				// 001 is A or H, and moves 003 into reddito_tass_ord.
				comodo = 0;
				if (!doc.dich.esisteCampo(quadro + "012006"+ modulo)) {
					comodo = Math.round((D(quadro + "012" + "003" + modulo) * D(quadro + "012" + "004" + modulo)) / 100);
					inserisciCampo(quadro + "012005" + modulo, comodo);
					if(Math.abs(D(quadro + "012005" + modulo)- comodo) > 1)
						DIA(d.getInf().CONFERMA, "1018", quadro + "012005" + modulo,S(quadro + "012005" + modulo), comodo);
				}
				if (doc.dich.esisteCampo(quadro + "012" + "006" + modulo) && (S(quadro + "012" + "001" + modulo).equals("A") ||
						S(quadro + "012" + "001" + modulo).equals("H"))) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "4356", quadro + "012" + "006" + modulo, S(quadro + "012" + "006" + modulo), "");
				if (doc.dich.esisteCampo(quadro + "012006"+ modulo))
					reddito_tass_ord = reddito_tass_ord + L(quadro + "012" + "003" + modulo);
			}
			
			if (doc.dich.esisteQuadroRigaModello(quadro + "013" + modulo)) {
				if (!doc.dich.esisteCampo(quadro + "013" + "001" + modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro + "013" + "001" + modulo, "", "");
				// 002 passes when it is within 1 of any of the three rounded products of 001. For
				// 001 = 1000 these are 125, 200 and 260, and the message quotes only the first.
				comodo = Math.round(D(quadro + "013" + "001" + modulo) * 0.125);
				double comodo2 = Math.round(D(quadro + "013" + "001" + modulo) * 0.2);
				double comodo3 = Math.round(D(quadro + "013" + "001" + modulo) * 0.26);
				if (Math.abs(D(quadro + "013" + "002" + modulo)- comodo) > 1 && 
					Math.abs(D(quadro + "013" + "002" + modulo)- comodo2) > 1 &&
					Math.abs(D(quadro + "013" + "002" + modulo)- comodo3) > 1)
					DIA(d.getInf().CONFERMA, "1018", quadro + "013" + "002" + modulo, S(quadro + "013" + "002" + modulo), comodo);
			}			
			if (doc.dich.esisteQuadroRigaModello(quadro + "016" + modulo)) {
				if (!doc.dich.esisteCampo(quadro + "016" + "001" + modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro + "016" + "001" + modulo, "", "");
				// Warning 1415 when 002 exceeds 001.
				if (D(quadro + "016" + "002" + modulo) > D(quadro + "016" + "001" + modulo))
					DIA(d.getInf().WARNING_CONTROLLI, "1415", quadro + "016" + "002" + modulo, "", "");
			}

			if (doc.dich.esisteQuadroRigaModello(quadro + "017" + modulo)) {
				if (!doc.dich.esisteCampo(quadro + "017" + "001" + modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro + "017" + "001" + modulo, "", "");
				if (!doc.dich.esisteCampo(quadro + "017" + "002" + modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro + "017" + "002" + modulo, "", "");
				
				// These two keys of module 00000001 belong to the RN rows, outside this section's
				// keys.
				double imponibile = D("RN00400100000001");
				double lorda = D("RN00500100000001");
				double aliquota = 0;
				
				// Only the next assignment depends on imponibile > 0; the floor of 24 and the
				// two-decimal rounding after it run in every case. So imponibile 0 gives 24, and
				// lorda 15000 over imponibile 50000 gives 30.
				if (imponibile > 0) 
					aliquota = (lorda / imponibile) * 100;
					aliquota = Math.max(24, aliquota);
					aliquota = Util.arrotondaDecimali(aliquota, 2);
										
					inserisciCampo(quadro + "017" + "003" + modulo, Util.format(aliquota));
					if (D(quadro + "017" + "003" + modulo) < 24)
						DIA(d.getInf().CONFERMA, "1012", quadro + "017" + "003" + modulo,S(quadro + "017" + "003" + modulo), aliquota);
					else if (Math.abs(D(quadro + "017" + "003" + modulo) - aliquota) > 1) {
						DIA(d.getInf().CONFERMA, "1018", quadro + "017" + "003" + modulo,S(quadro + "017" + "003" + modulo), aliquota);
					}
				
				// 004 = 002 * stored 003 / 100. A 005 above it gets 1027 at level BLOCCANTE_NO_BP,
				// and 006 = 004 - 005, floored at 0.
				comodo = D(quadro + "017" + "002" + modulo) * D(quadro + "017" + "003" + modulo) / 100;
				inserisciCampo(quadro + "017" + "004" + modulo, comodo);
				if (Math.abs(D(quadro + "017" + "004" + modulo) - comodo) > 1)
					DIA(d.getInf().CONFERMA, "1018", quadro + "017" + "004" + modulo,S(quadro + "017" + "004" + modulo), comodo);
				if (D(quadro + "017" + "005" + modulo) > D(quadro + "017" + "004" + modulo)) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "017" + "005" + modulo,S(quadro + "017" + "005" + modulo), D(quadro + "017" + "004" + modulo));
				comodo = D(quadro + "017" + "004" + modulo) - D(quadro + "017" + "005" + modulo);
				if (comodo < 0) comodo = 0;
				inserisciCampo(quadro + "017" + "006" + modulo, comodo);
				if(D(quadro + "017" + "006" + modulo) != comodo)
					DIA(d.getInf().CONFERMA, "1018", quadro + "017" + "006" + modulo,S(quadro + "017" + "006" + modulo), comodo);
				// impostaDovutaCFC adds 006 from every module that has row 017.
				impostaDovutaCFC += L(quadro + "017" + "006" + modulo);
			}
			
			riga = "023";
			
			// 4354 is reported at level BLOCCANTE_NO_BP unless ASSISTENZA is set, in which case
			// the literal level 4 is used.
			int rcAppo = d.getInf().BLOCCANTE_NO_BP;
			if (d.getInf().ASSISTENZA) {
				rcAppo = 4;
			}
			
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
				
				codice = quadro + riga + "A01" + modulo;
				
				// A01 is required, and it must name a section present in doc.
				if (!doc.dich.esisteCampo(codice))  
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
				else if(!doc.esisteQuadro(S(codice)))
					DIA(rcAppo, "4354", codice, S(codice),"");
				
				// 003 and 004 cannot both be filled. 003 is also rejected with 4363 when A01 is RM
				// and B01 is 25, 26 or 27.
				codice = quadro + riga + "003" + modulo;
				if (doc.dich.esisteCampo(codice)) {
					if (doc.dich.esisteCampo(quadro + riga + "004" + modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4362", codice, "", "");
					if (S(quadro + riga + "A01" + modulo).equals("RM") && (L(quadro + riga + "B01" + modulo) == 25 ||
								L(quadro + riga + "B01" + modulo) == 26 || L(quadro + riga + "B01" + modulo) == 27))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4363", codice, "", "");
				}
			}
			
			riga = "024";
			
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
				
				codice = quadro + riga + "001" + modulo;
				
				if (!doc.dich.esisteCampo(codice))  
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
				codice = quadro + riga + "002" + modulo;
				if (!doc.dich.esisteCampo(codice)) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
				codice = quadro + riga + "003" + modulo;
				if (!doc.dich.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
				}
				codice = quadro + riga + "005" + modulo;
				// 005 = 002 * 004 / 100 with tolerance 1. The stored 005 minus 006, cast to long,
				// is handed to SezioneImpostaDebitoCredito with the 007 and 008 keys.
				comodo = D(quadro + riga + "002" + modulo) * D(quadro + riga + "004" + modulo) / 100;
				inserisciCampo(codice, comodo);
				if(Math.abs(D(codice)- comodo) > 1)
					DIA(d.getInf().CONFERMA, "1018", codice,S(codice), comodo);
				
				comodo = L(quadro + riga + "005" + modulo) - L(quadro + riga + "006" + modulo);
						
				Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, quadro + riga + "007" + modulo, quadro + riga + "008" + modulo, (long)comodo);
				sez.liquida();
			}
			
			// liquidaTFR runs for a module only when that module has row 025.
			if (doc.dich.esisteQuadroRigaModello(quadro + "025" + modulo)) 
				liquidaTFR(modulo);
			
			// Row 026 is handled on the first pass only, with keys fixed at 00000001. A filled 002
			// gets 4710 unless isCorrettivaIntegrativa(doc) is true. Example: 001 = 1000 and 002 =
			// 50 give 004 = 150, while 002 = 300 gives 0 after the floor.
			if (indmod == 1) {
				riga = "026";				

				codice = quadro + riga + "002" + "00000001";

				if (!DatiFrontespizio.isCorrettivaIntegrativa(doc) && doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4710", codice, S(codice),"");				

				comodo = Math.round(D(quadro + riga + "001" + "00000001") * 0.2) - L(quadro + riga + "002" + "00000001");
				
				if (comodo < 0) comodo = 0;
				
				inserisciCampo(quadro + riga + "004" + "00000001", comodo);
				
				if (Math.abs(D(quadro + riga + "004" + "00000001") - comodo) > 1)
					DIA(d.getInf().CONFERMA, "1018", quadro + riga + "004" + modulo,S(quadro + riga + "004" + "00000001"), comodo);		
			}
			
			riga = "027";

			// 027004 of each module is set to 0.0 before the row check and is recomputed only when
			// row 027 exists.
			inserisciCampo(quadro + riga + "004" + modulo, 0.0);
			
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
				

				if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
				if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
					DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");
				// 003 below 002 gives 4364 at level BLOCCANTE_NO_BP; 004 = round(002 * 0.2) with
				// tolerance 1.
				if (D(quadro + riga + "003" + modulo) < D(quadro + riga + "002" + modulo)) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "4364", quadro + riga + "003" + modulo, "", "");
				comodo = Math.round(D(quadro + riga + "002" + modulo) * 0.2);
				inserisciCampo(quadro + riga + "004" + modulo, comodo);
				if (Math.abs(D(quadro + riga + "004" + modulo)- comodo)>1)
					DIA(d.getInf().CONFERMA, "1018", quadro + riga + "004" + modulo, S(quadro + riga + "004" + modulo), comodo);
			}
		}		
		
		// Written once after all modules, so it holds reddito_tass_sep from every module, compared
		// exactly.
		inserisciCampo(quadro + "014" + "001" + "00000001", reddito_tass_sep);
		
		if (L(quadro + "014" + "001" + "00000001") != reddito_tass_sep) 
			DIA(d.getInf().CONFERMA, "1018", quadro + "014" + "001" + "00000001", S(quadro + "014" + "001" + "00000001"), reddito_tass_sep);
		
		codice = quadro + "014" + "002" + "00000001";

		if (!DatiFrontespizio.isCorrettivaIntegrativa(doc) && doc.dich.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4710", codice, S(codice),"");	
		
		// 014004 = round(014001 * 0.2) - 002 - 003, floored at 0: 10000, 500 and 0 give 1500.
		comodo = Math.round(L(quadro + "014" + "001" + "00000001") * 0.2) - L(quadro + "014" + "002" + "00000001") - L(quadro + "014" + "003" + "00000001");
		if (comodo < 0) comodo = 0;
		inserisciCampo(quadro + "014" + "004" + "00000001", comodo);
		if (L(quadro + "014" + "004" + "00000001") != comodo)
			DIA(d.getInf().CONFERMA, "1018", quadro + "014" + "004" + "00000001", S(quadro + "014" + "004" + "00000001"), comodo);
		
		// reddito_tass_ord and ritenute_tass_ord from every module go into 015001 and 015002, each
		// checked exactly.
		inserisciCampo(quadro + "015001" + "00000001", reddito_tass_ord);
		inserisciCampo(quadro + "015002" + "00000001", ritenute_tass_ord);
		
		if (L(quadro + "015001" + "00000001") != reddito_tass_ord) 
			DIA(d.getInf().CONFERMA, "1018", quadro + "015001" + "00000001", S(quadro + "015001" + "00000001"), reddito_tass_ord);
		if (L(quadro + "015002" + "00000001") != ritenute_tass_ord)
			DIA(d.getInf().CONFERMA, "1018", quadro + "015002" + "00000001", S(quadro + "015002" + "00000001"), ritenute_tass_ord);

		inserisciCampo(quadro + "018001" + "00000001", impostaDovutaCFC);
		if(D(quadro + "018001" + "00000001") != impostaDovutaCFC)
			DIA(d.getInf().CONFERMA, "1018", quadro + "018001" + "00000001", S(quadro + "018001" + "00000001"), impostaDovutaCFC);
		// Net of 018001 - 002 + 003 - 004. A positive result goes to 005 as debito, otherwise its
		// absolute value goes to 006 as credito, and zero leaves both at 0. Example: 500 - 200 + 0
		// - 400 = -100 gives credito 100.
		double credito = 0;
		double debito = 0;
		comodo = D(quadro + "018001" + "00000001") - 	 
				 D(quadro + "018002" + "00000001") + 
				 D(quadro + "018003" + "00000001") - 
				 D(quadro + "018004" + "00000001"); 
		if (comodo > 0) debito = comodo;
		else credito = Math.abs(comodo);
		
		inserisciCampo(quadro + "018005" + "00000001", debito);
		inserisciCampo(quadro + "018006" + "00000001", credito);
		
		if(D(quadro + "018005" + "00000001") != debito)
			DIA(d.getInf().CONFERMA, "1018", quadro + "018005" + "00000001", S(quadro + "018005" + "00000001"), debito);
		if(D(quadro + "018006" + "00000001") != credito)
			DIA(d.getInf().CONFERMA, "1018", quadro + "018006" + "00000001", S(quadro + "018006" + "00000001"), credito);
		
		// SezioneRivalutazioneTerreni gets the module count and the numbers 20 and 22, and runs
		// after the 018 totals and before rows 028 to 031.
		Sezione sez = new SezioneRivalutazioneTerreni(d, doc, quadro, getNumMaxMod(), 20, 22);
		sez.liquida();
		
		String riga = "028";
		
		// In module 00000001, 028006 = 003 + 005, checked at level BLOCCANTE_NO_BP.
		codice = quadro + riga + "006" + "00000001";
		comodo = D(quadro + riga + "003" + "00000001") + D(quadro + riga + "005" + "00000001");
		inserisciCampo(codice, comodo);
		if(D(codice) != comodo)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
		
		riga = "029";
		
		codice = quadro + riga + "005" + "00000001";
		// 029005 = 003 - 004, floored at 0: 800 and 1000 give 0.
		comodo = D(quadro + riga + "003" + "00000001") - D(quadro + riga + "004" + "00000001");
		if (comodo < 0) comodo = 0;
		inserisciCampo(codice, comodo);
		if(D(codice) != comodo)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
		
		riga = "030";
		
		codice = quadro + riga + "002" + "00000001";
		// 030002 = round(001 * 0.2), checked by controllaMoltiplicazione at level BLOCCANTE_NO_BP;
		// 003 may not exceed 001.
		comodo = Math.round(L(quadro + riga + "001" + "00000001") * 0.2);
		inserisciCampo(quadro + riga + "002" + "00000001", comodo);	
		controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP);	

		codice = quadro + riga + "003" + "00000001";
		if(L(codice) > L( quadro + riga + "001" + "00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1415", codice, S(codice));
				
		riga = "031";
		
		codice = quadro + riga + "002" + "00000001";
		// 031002 = round(001 * 0.23): 1000 gives 230.
		comodo = Math.round(L(quadro + riga + "001" + "00000001") * 0.23);
		inserisciCampo(quadro + riga + "002" + "00000001", comodo);	
		controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP);	
	}
	
	/**
	 * Passes trace, doc, the code "RM" and quadroDaLiquidare to Quadro.
	 */
	public QuadroRM(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(trace, doc, "RM", quadroDaLiquidare);
	}
}
