/*
 * Computes the work and pension deductions of one section and checks them against the declared
 * fields. A DatiDetrazioniLavoro built in the private constructor supplies every candidate amount.
 * liquidaComponente first picks which entries of the work and pension results apply, then keeps
 * just one of three alternatives: work plus pension, assimilated income, or spouse allowances. The
 * public constructors choose the field layout. One puts four fields in columns 001 to 004 of a
 * single row and clears is730, which enables extra section checks. The other uses three
 * consecutive rows of one column.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.sco.calcolo2020.DatiDetrazioniLavoro;
import it.zallavo.entrate.sco.calcolo2020.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DetrazioniLavoro extends Sezione {

	DatiDetrazioniLavoro ddl;
	/**
	 * When false in the four-column layout, a mismatch on the assimilated field becomes blocking
	 * instead of a confirmation.
	 */
	boolean detrazione_altri_redditi = false;
	boolean is730 = true;

	String colonna;
	String codice_lavoro_dipendente;
	String codice_pensione;

	String codice_casella_assimilati;
	String codice_assimilati;

	String quadroC;


	public DetrazioniLavoro(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,
			long _redditoDiRiferimento, String _quadroC, int _riga_giorni,
			String _data_nascita, long _sommaRedditi, long _perdite,
			boolean _detrazione_altri_redditi,
			boolean _detrazione_assegni_coniuge,
			long importoAbbattimentoLavDipIndeter,
			long importoAbbattimentoLavDipDeter, long importoAbbattimentoPensione,
			long importoAbbattimentoPensioneOrfani) {
		this(d, doc, quadro,primaRiga, _redditoDiRiferimento, _quadroC, _riga_giorni,
				_data_nascita, _sommaRedditi, _perdite, _detrazione_altri_redditi,
				_detrazione_assegni_coniuge, 1, importoAbbattimentoLavDipIndeter,
				importoAbbattimentoLavDipDeter, importoAbbattimentoPensione,
				importoAbbattimentoPensioneOrfani);
		// This assignment must come after this(...), since field initializers run inside the
		// delegated constructor and set the value to true.
		is730 = false;

		// All four codes use literal columns, so the colonna value of 001 set by the private
		// constructor plays no part here.
		codice_lavoro_dipendente = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
		codice_pensione = quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
		codice_casella_assimilati = quadro + Util.formNum(3, primaRiga) + "003" + "00000001";
		codice_assimilati = quadro + Util.formNum(3, primaRiga) + "004" + "00000001";

	}

	public DetrazioniLavoro(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,
			long _redditoDiRiferimento, String _quadroC, int _riga_giorni,
			String _data_nascita, long _sommaRedditi, boolean _detrazione_altri_redditi,
			boolean _detrazione_assegni_coniuge, int _colonna, 
			long importoAbbattimentoLavDipIndeter, long importoAbbattimentoLavDipDeter,
			long importoAbbattimentoPensione, long importoAbbattimentoPensioneOrfani) {
		// Losses are passed as zero. codice_casella_assimilati stays unset, and it is only read
		// when is730 is false, which this constructor never sets.
		this(d, doc, quadro,primaRiga, _redditoDiRiferimento, _quadroC, _riga_giorni,
				_data_nascita, _sommaRedditi, 0, _detrazione_altri_redditi,
				_detrazione_assegni_coniuge, _colonna,importoAbbattimentoLavDipIndeter,
				importoAbbattimentoLavDipDeter, importoAbbattimentoPensione,
				importoAbbattimentoPensioneOrfani);

		// Rows primaRiga, primaRiga+1 and primaRiga+2 of the given column; column 2 gives column
		// code 002.
		codice_lavoro_dipendente = quadro + Util.formNum(3, primaRiga)
				+ colonna + "00000001";
		codice_pensione = quadro + Util.formNum(3, primaRiga + 1) + colonna
				+ "00000001";
		codice_assimilati = quadro + Util.formNum(3, primaRiga + 2) + colonna
				+ "00000001";

	}

	private DetrazioniLavoro(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,
			long _redditoDiRiferimento, String _quadroC, int _riga_giorni,
			String _data_nascita, long _sommaRedditi, long _perdite,
			boolean _detrazione_altri_redditi,
			boolean _detrazione_assegni_coniuge, int _colonna,
			long importoAbbattimentoLavDipIndeter, long importoAbbattimentoLavDipDeter,
			long importoAbbattimentoPensione, long importoAbbattimentoPensioneOrfani) {
		super(d, doc, quadro);
		this.primaRiga = primaRiga;

		quadroC = _quadroC;
		detrazione_altri_redditi = _detrazione_altri_redditi;

		colonna = Util.formNum(3, _colonna);

		// Every deduction amount used below comes from this object, which takes the reference year
		// from the trace together with all the income data.
		ddl = new DatiDetrazioniLavoro(doc, d.getInf().getAnnoRiferimento(),
				_redditoDiRiferimento, _quadroC, _riga_giorni,
				_data_nascita, _sommaRedditi, _perdite,
				_detrazione_altri_redditi, _detrazione_assegni_coniuge,
				importoAbbattimentoLavDipIndeter,
				importoAbbattimentoLavDipDeter, importoAbbattimentoPensione,
				importoAbbattimentoPensioneOrfani);

	}

	@Override
	protected void liquidaComponente() {

		long[] detrazione_lavoro_dipendente = ddl.calcolaDetrazioneLavoroDipendente();
		long[] detrazione_pensione = ddl.calcolaDetrazionePensione();

		// If the larger entry 1 of the two arrays exceeds the sum of both entries 0, only that
		// entry 1 applies, with work winning ties. Otherwise both entries 0 apply. Example: work
		// 300/690 and pension 200/0 give 690 > 500, so work gets 690 and pension gets 0.
		long detrazione_minima_piu_favorevole = Math.max(
				detrazione_lavoro_dipendente[1], detrazione_pensione[1]);

		long detrazione_rapportata_giorni = detrazione_lavoro_dipendente[0]
				+ detrazione_pensione[0];

		long detrazioneLavoroDipendente = 0;
		long detrazionePensione = 0;

		if (detrazione_minima_piu_favorevole > detrazione_rapportata_giorni) {


			if (detrazione_lavoro_dipendente[1] >= detrazione_pensione[1])
				detrazioneLavoroDipendente = detrazione_lavoro_dipendente[1];
			else
				detrazionePensione = detrazione_pensione[1];

		} else {
			detrazioneLavoroDipendente = detrazione_lavoro_dipendente[0];

			detrazionePensione = detrazione_pensione[0];
		}


		long detrazionelavDipPens = detrazioneLavoroDipendente
				+ detrazionePensione;

		long detrazione_redditi_assimilati = ddl.calcolaDetrazioneAltriRedditi();
		long detrazione_assegni_coniuge = ddl.calcolaDetrazioneAssegniConiuge();

		// Only one alternative survives. Work plus pension wins when it is at least both others.
		// Assimilated income wins when it exceeds work plus pension and is at least the spouse
		// amount. The spouse amount wins only when it strictly exceeds both, which also sets the
		// checkbox value to 1. For example, 500 against 500 and 200 keeps work and pension.
		if (detrazionelavDipPens >= detrazione_redditi_assimilati
				&& detrazionelavDipPens >= detrazione_assegni_coniuge) {
			detrazione_redditi_assimilati = 0;
			detrazione_assegni_coniuge = 0;
		}
		if (detrazione_redditi_assimilati > detrazionelavDipPens
				&& detrazione_redditi_assimilati >= detrazione_assegni_coniuge) {
			detrazioneLavoroDipendente = 0;
			detrazionePensione = 0;
			detrazione_assegni_coniuge = 0;
		}

		int casellaConiuge = 0;
		if (detrazione_assegni_coniuge > detrazionelavDipPens
				&& detrazione_assegni_coniuge > detrazione_redditi_assimilati) {
			detrazioneLavoroDipendente = 0;
			detrazionePensione = 0;
			detrazione_redditi_assimilati = 0;
			casellaConiuge = 1;
		}

		boolean esisteSezI = false;
		DatiLavoroDipAssimilati datiLavoro = new DatiLavoroDipAssimilati(doc);
		if (!is730)
			esisteSezI = datiLavoro.calcTotaleRedditiSezI(quadroC) > 0;

		// A tolerance of 1 is passed to each controllaMoltiplicazione check below.
		int tolleranza = 1;
		String codice = codice_lavoro_dipendente;
		long calcolato = detrazioneLavoroDipendente;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);

		if (!is730 && L(codice) > 0 && !esisteSezI)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1840", codice, S(codice));

		codice = codice_pensione;
		calcolato = detrazionePensione;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);


		if (!is730 && L(codice) > 0 && !esisteSezI)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1840", codice, S(codice));
		
		// The checkbox field exists only in the four-column layout. A mismatch with casellaConiuge
		// gives 1019, which is raised to blocking when the section II total between primaRiga and
		// ultimaRiga is not positive.
		if(!is730) {
			boolean esisteSezII = datiLavoro.calcTotaleRedditiSezII(quadro,
					primaRiga, ultimaRiga) > 0;
			
			codice = codice_casella_assimilati;
			calcolato = casellaConiuge;
			inserisciCampo(codice, calcolato);
			int rcAppo = d.getInf().CONFERMA;
			
			if(!esisteSezII)
				rcAppo = d.getInf().BLOCCANTE_NO_BP;
			
			if (L(codice) != calcolato) {
				DIA(rcAppo, "1019", codice, S(codice), calcolato);
			}
		}
		
		
		codice = codice_assimilati;
		// After the selection above at most one of the two addends is nonzero, so this field
		// carries the assimilated or spouse alternative only when it won.
		calcolato = detrazione_redditi_assimilati + detrazione_assegni_coniuge;
		inserisciCampo(codice, calcolato);
		int rcAppo = d.getInf().CONFERMA;
		// A mismatch is blocking only in the four-column layout and only when
		// detrazione_altri_redditi is false; otherwise it asks for confirmation.
		if(!is730 && !detrazione_altri_redditi)
			rcAppo = d.getInf().BLOCCANTE_NO_BP;
		
		controllaMoltiplicazione(codice, calcolato, rcAppo, tolleranza);

	}

}
