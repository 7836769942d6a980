/*
 * Validates and liquidates the building rows of a section, grouping consecutive rows into
 * buildings by their continuation column. liquidaComponente scans forms 1 to numMaxMod and rows
 * primaRiga to ultimaRiga in order. Each existing row goes through controlliRiga, and rows with a
 * positive use also go through liquidaRiga. A row without the continuation field first closes the
 * building collected so far through liquidaFabbricato, then opens a new one. One DatiFabbricati
 * instance carries the row and building computations across the whole scan, while
 * primaRigaFabbricato, primoModelloFabbricato, giorni and the use flags describe the building
 * still open. liquidaFabbricato writes rounded amounts on a building's first row and zero on its
 * other rows, and empty protected hooks let subclasses add checks.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.sco.calcolo2017.DatiFabbricati;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Every field code is built as quadro, a three-digit row, a three-digit column and an eight-digit
 * form, for example quadro + "001" + "002" + "00000001" for the use of row 1 in form 1, so
 * subclasses change the layout by reassigning the column fields.
 */
public class SezioneFabbricati extends Sezione {

	/**
	 * Set when any existing row of the open building has use 16 or 17, and cleared when a new
	 * building opens; liquidaFabbricato reads them to raise 1258 on buildings of more than one
	 * row.
	 */
	boolean esisteUtilizzo16, esisteUtilizzo17;

	/**
	 * Sum over the whole section of the absolute differences found by controllaMoltiplicazione for
	 * section RB, including differences within tolerance; published as "tolleranzaTotale" at the
	 * end of liquidaComponente.
	 */
	double tolleranzaTotale = 0;

	/**
	 * Column codes appended after quadro and row; s_Spese and s_Immobili_storici start empty, are
	 * not assigned by the constructor and reach DatiFabbricati as they are.
	 */
	protected String s_Rendita, s_Utilizzo, s_Giorni, s_Percentuale, s_CodiceCanone, s_Canone, s_Spese="",
			s_CasiPart, s_Continuazione, s_Imponibile, s_Cod_Comune, s_Immobili_storici = "";

	/**
	 * Column 011, read together with use 16 to exempt a building from the 1219 rendita check.
	 */
	public String s_CedolareSecca;

	/**
	 * Columns for computed amounts; an empty s_ImmobiliNonLocati makes preliquidaComponente skip
	 * clearing that column.
	 */
	protected String s_EsenzioneIMU,s_Imponibile21,s_Imponibile10, s_AbPrincipale_IMU, s_ImmobiliNonLocati,s_AbPrincipale_NO_IMU;
	
	double rivalutazione = 105;

	/**
	 * Row and form of the first row of the open building; 0 means that no building has been opened
	 * yet, so the first row found has nothing to close.
	 */
	int primaRigaFabbricato = 0;
	int primoModelloFabbricato = 0;
	/**
	 * Days of use 5 in the open building, cleared when a new building opens.
	 */
	protected double giorniDeduzione5 =0;
	/**
	 * Days of every liquidated row in the open building, compared with TOT_GIORNI when the
	 * building closes.
	 */
	double giorni = 0;
	/**
	 * Days counted for uses 1, 6, 11 and 12 across the whole section, never cleared by this class.
	 */
	protected double TotGiorniAbitazionePrincipale=0;
	protected String coordinateAbPrinc="";

	/**
	 * Municipality code of the open building's first row, which its continuation rows must repeat.
	 */
	protected String memCodCat=" ";
	
	/**
	 * When true, the day bound becomes 729 and the flag is handed to DatiFabbricati.
	 */
	protected boolean ires = false;


	/**
	 * Only assigns the column codes; no row is read until liquidation.
	 */
	public SezioneFabbricati(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga) {


		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

		// Columns 005 and 010 get no field here.
		s_Rendita = "001" ;
		s_Utilizzo = "002";
		s_Giorni = "003";
		s_Percentuale = "004";
		s_Canone = "006";
		s_CasiPart = "007";
		s_Continuazione = "008";
		s_Cod_Comune = "009";
		s_CedolareSecca = "011";
		s_EsenzioneIMU = "012";
		s_Imponibile = "013";
		s_Imponibile21 = "014";
		s_Imponibile10 = "015";
		s_AbPrincipale_IMU = "016";
		s_ImmobiliNonLocati = "017";
		s_AbPrincipale_NO_IMU = "018";


	}

	/**
	 * Computed taxable amounts and non-rented amounts are removed from every row before
	 * liquidation, so rows that end up receiving no value carry nothing stale. The non-rented
	 * field is skipped when a subclass sets its code to empty.
	 */
	@Override
	protected void preliquidaComponente() {
		for (int indriga = this.primaRiga; indriga <= this.ultimaRiga; indriga++) {
			this.doc.dich.eliminaQuadroRigaColonna(
					new StringBuilder(String.valueOf(this.quadro)).append(Util.formNum(3, indriga)).append(this.s_Imponibile).toString());

			if (!this.s_ImmobiliNonLocati.equalsIgnoreCase(""))
				this.doc.dich.eliminaQuadroRigaColonna(
						new StringBuilder(String.valueOf(this.quadro)).append(Util.formNum(3, indriga)).append(this.s_ImmobiliNonLocati).toString());

		}
	}

	/**
	 * The scan relies on rows being visited form by form and row by row, because the continuation
	 * logic looks back at the previous row or at the last row of the previous form.
	 */
	@Override
	protected void liquidaComponente() {


		// Used as the preceding row when row 1 of a form is a continuation, since that row follows
		// the last row of the previous form.
		String s_ultimaRiga = Util.formNum(3, this.ultimaRiga);
		String rigaPrecedente= "";
		String modelloPrecedente ="";


		// Values saved from the first row of the open building, compared with each of its
		// continuation rows; they start at zero and false, so a continuation before any first row
		// compares against these defaults.
		double memRendita = 0;
		double memCasiParticolari = 0;
		boolean utilizzo16 = false;
		// Track whether the continuation rows of the open building have and lack the municipality
		// code; both are cleared on each first row.
		boolean codCatAssente = false;
		boolean codCatPresente = false;
		// A day total above this bound for one building raises 1213; the ires variant allows 729.
		int TOT_GIORNI = 365;
		if(this.ires) {
			TOT_GIORNI = 729;
		}

		// Built once and shared by all buildings, so its per-building state is cleared through
		// azzeraVariabiliFabbricato whenever a new building opens.
		DatiFabbricati fabbricati = new DatiFabbricati(this.doc,this.quadro,this.s_Immobili_storici,this.s_Rendita,this.s_Utilizzo,this.s_Giorni,this.s_Percentuale,this.s_Canone,this.s_Spese,this.s_CasiPart,this.s_Continuazione,this.s_EsenzioneIMU,this.s_CedolareSecca,this.s_Imponibile,this.s_ImmobiliNonLocati,this.primaRiga,this.ultimaRiga, this.ires);

		// The very first row of form 1 cannot be a continuation.
		if (D(new StringBuilder(String.valueOf(this.quadro)).append("001").append(this.s_Continuazione).append("00000001").toString()) > 0.0D)
			this.DIA(this.d.getInf().CONFERMA, "1218",new StringBuilder(String.valueOf(this.quadro)).append("001").append(this.s_Continuazione).append("00000001").toString(), "");

		// Forms are visited in increasing order so a building may span the end of one form and the
		// start of the next.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String mioModello = Util.formNum(8, indmod);

			for (int indriga = this.primaRiga; indriga <= this.ultimaRiga; indriga++) {
				String miaRiga = Util.formNum(3, indriga);

				// Rows that are not present in the document are skipped entirely: no checks, no
				// days and no building boundaries.
				if (this.doc.dich.esisteQuadroRigaModello(
						new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(mioModello).toString())) {

					
					// Under assistance, a continuation row whose preceding row is absent raises
					// warning 1217. For row 1 of form 1 the preceding form is formatted as 0,
					// which never exists, so a continuation there always warns.
					if (this.d.getInf().ASSISTENZA && D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Continuazione).append(mioModello).toString()) == 1.0D) {
						if (indriga == 1) {
							rigaPrecedente = s_ultimaRiga;
							modelloPrecedente = Util.formNum(8, indmod - 1);	
						}else {
							rigaPrecedente = Util.formNum(3, indriga - 1);
							modelloPrecedente = mioModello;
						}

						if(!this.doc.dich.esisteQuadroRigaModello(new StringBuilder(String.valueOf(this.quadro)).append(rigaPrecedente).append(modelloPrecedente).toString()))
							this.DIA(this.d.getInf().WARNING_CONTROLLI, "1217",new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Continuazione).append(mioModello).toString(), "");
					}
					


					// A continuation row is compared against the values saved from the building's
					// first row; a non-continuation row refreshes those saved values in the else
					// branch. The order matters: the comparison must read the saved values before
					// the next first row replaces them.
					if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(s_Continuazione).append(mioModello).toString()) == 1.0D ) {


						// The first row of a form after the first continues the last row of the
						// previous form, so its case code 3 and its use 16 with cedolare 1 are
						// read at ultimaRiga of form indmod - 1. Example: with rows 1 to 6, row 1
						// of form 2 looks back at row 6 of form 1.
						if (indriga == 1 && indmod > 1 ) {

							// 1219 is raised when the rendita differs from the first row's saved
							// rendita and no exemption applies: case 3 on the first row, on this
							// row or on the previous form's last row, or use 16 with cedolare 1 on
							// this row, on that last row or on the first row. Example: first row
							// rendita 500 and a continuation with rendita 450, cases 0 and use 2
							// raises 1219.
							if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(s_Rendita).append(mioModello).toString()) != memRendita && memCasiParticolari!=3
									&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(s_CasiPart).append(mioModello).toString()) != 3
									&& D(new StringBuilder(String.valueOf(this.quadro)).append(Util.formNum(3, this.ultimaRiga)).append(this.s_CasiPart)
											.append(Util.formNum(8, indmod - 1)).toString()) != 3 
									&& (L(new StringBuilder(String.valueOf(quadro)).append(miaRiga).append(s_Utilizzo).append(mioModello).toString()) != 16
									|| L(new StringBuilder(String.valueOf(quadro)).append(miaRiga).append(s_CedolareSecca).append(mioModello).toString()) != 1
									)
									&& (L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, this.ultimaRiga)).append(s_Utilizzo).append(
											Util.formNum(8, indmod - 1)).toString()) != 16
											|| L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, this.ultimaRiga)).append(s_CedolareSecca).append(
													Util.formNum(8, indmod - 1)).toString()) != 1
											)
									&& !utilizzo16
									)
							
								this.DIA(this.d.getInf().CONFERMA, "1219",
										new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Rendita).append(mioModello).toString(), "");


						}
						// Inside a form the preceding row is simply indriga - 1 in the same form.
						if (indriga != 1 && D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Rendita).append(mioModello).toString()) != memRendita
								&& memCasiParticolari!=3
								&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_CasiPart).append(mioModello).toString()) != 3
								&& D(new StringBuilder(String.valueOf(this.quadro)).append(Util.formNum(3, indriga - 1)).append(this.s_CasiPart).append(mioModello).toString()) != 3
								&& (L(new StringBuilder(String.valueOf(quadro)).append(miaRiga).append(s_Utilizzo).append(mioModello).toString()) != 16
								|| L(new StringBuilder(String.valueOf(quadro)).append(miaRiga).append(s_CedolareSecca).append(mioModello).toString()) != 1
								)
								&& !utilizzo16
								)
						this.DIA(this.d.getInf().CONFERMA, "1219",
										new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Rendita).append(mioModello).toString(), "");

						// memCodCat starts as a single space and is replaced by the first row's
						// value, so a continuation row must repeat exactly the code of its
						// building's first row or raises 1208.
						if (this.doc.dich.esisteCampo(
								new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Cod_Comune).append(mioModello).toString()))
							if (!S(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Cod_Comune).append(mioModello).toString()).equals(memCodCat)) {
								// Blocking: a code that is present but different from the first
								// row's code. An absent code on a continuation row does not reach
								// this check.
								this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "1208",new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Cod_Comune).append(mioModello).toString(), "");
							}

						// Presence is recorded only for continuation rows, so the first row's own
						// code is not part of the 1209 mix.
						if (this.doc.dich.esisteCampo(
								new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Cod_Comune).append(mioModello).toString()))
							codCatPresente = true;
						else
							codCatAssente = true;

						// Both flags are cleared on each first row and only set on continuation
						// rows, so 1209 fires once the rows of one building mix present and absent
						// municipality codes.
						if (codCatPresente && codCatAssente) {
							this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "1209",new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Cod_Comune).append(mioModello).toString(), "");
						}






					} else {
						// Rendita and case are read with L, so the saved rendita is a whole number
						// even though it is held as a double.
						memRendita = L(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Rendita).append(mioModello).toString());
						memCasiParticolari = L(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_CasiPart).append(mioModello).toString());
						// True only when use 16 and cedolare 1 appear together on the first row;
						// it then exempts every continuation row of the building from 1219.
						utilizzo16 = L(new StringBuilder(String.valueOf(quadro)).append(miaRiga).append(s_Utilizzo).append(mioModello).toString()) == 16
								&& L(new StringBuilder(String.valueOf(quadro)).append(miaRiga).append(s_CedolareSecca).append(mioModello).toString()) == 1;


						memCodCat = S(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Cod_Comune).append(mioModello).toString());
						// Clearing here starts the presence tracking afresh for the new building.
						codCatAssente = false;
						codCatPresente = false;
					}

					// A row with no continuation field opens a new building, so the building
					// collected so far is closed and written first. The counters are cleared only
					// after that, because liquidaFabbricato and the 1213 check still read giorni,
					// esisteUtilizzo16 and esisteUtilizzo17 of the closed building.
					if (!this.doc.dich.esisteCampo(
							new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Continuazione).append(mioModello).toString())) {
						// Guard against closing a building before the first row of the section has
						// opened one.
						if (this.primaRigaFabbricato != 0) {
							liquidaFabbricato(fabbricati, this.primaRigaFabbricato, this.primoModelloFabbricato);
							if(this.giorni>TOT_GIORNI)
								this.DIA(this.d.getInf().WARNING_CONTROLLI, "1213",new StringBuilder(String.valueOf(this.quadro)).append(Util.formNum(3, this.primaRigaFabbricato)).append(this.s_Giorni)
									.append(Util.formNum(8, this.primoModelloFabbricato)).toString(), "");
						}



						// The current row becomes the new building's first row; its days are added
						// afterwards by liquidaRiga, so they count for the new building.
						this.primaRigaFabbricato = indriga;
						this.primoModelloFabbricato = indmod;
						this.esisteUtilizzo16 = false;
						this.esisteUtilizzo17 = false;
						this.giorni = 0.0D;
						this.giorniDeduzione5 = 0.0D;

						 // Called at the same point as the local counters are reset, before the
						 // new building's first row is computed.
						 fabbricati.azzeraVariabiliFabbricato();
					}

					// Runs on every existing row, including rows with use 0 that are not
					// liquidated.
					controlliRiga(miaRiga, mioModello);

					// Read after the boundary handling so the flags land on the building this row
					// belongs to.
					double utilizzo = D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString());
					if (utilizzo == 16.0D)
						this.esisteUtilizzo16 = true;
					if (utilizzo == 17.0D) {
						this.esisteUtilizzo17 = true;
					}
					// Rows with use 0 are checked by controlliRiga but not liquidated, so their
					// days do not count.
					if (utilizzo > 0.0D) {
						liquidaRiga(fabbricati, indriga, indmod);
					}
				}
			}
		}



		// The last building never meets a following row without continuation, so it is closed
		// here. If no row existed at all, primaRigaFabbricato is still 0 and the call still runs
		// with row 0 and form 0.
		liquidaFabbricato(fabbricati, this.primaRigaFabbricato, this.primoModelloFabbricato);
		// Same day check as inside the loop, applied to the building closed just above.
		if(this.giorni>TOT_GIORNI)
			this.DIA(this.d.getInf().WARNING_CONTROLLI, "1213",new StringBuilder(String.valueOf(this.quadro)).append(Util.formNum(3, this.primaRigaFabbricato)).append(this.s_Giorni)
				.append(Util.formNum(8, this.primoModelloFabbricato)).toString(), "");
		// Runs after all buildings are written, so subclass checks here see the complete section.
		controlliParticolariFuoriCiclo();
		// Published even when no row exists, in which case the value is 0.
		this.getCalcolati().inserisci("tolleranzaTotale", this.tolleranzaTotale);
	}

	/**
	 * Empty here; subclasses add section-wide checks.
	 */
	protected void controlliParticolariFuoriCiclo() {

	}

	/**
	 * Per-row consistency checks. Uses 16 and 17 must leave days and percentage empty, and every
	 * other use must fill them. A rent is expected for uses 3, 4, 8, 11, 12 and 14 unless the case
	 * is 4, and rent or cases 4, 5 and 6 are flagged outside those uses plus 18.
	 */
	protected void controlliRiga(String miaRiga, String mioModello) {
		// Confirmation 1016 for a zero rendita, unless the case is 3.
		if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Rendita).append(mioModello).toString()) == 0.0D && D(
				new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_CasiPart).append(mioModello).toString()) != 3.0D)
			this.DIA(this.d.getInf().CONFERMA, "1016", new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Rendita).append(mioModello).toString(), "");

		// Blocking 1016 for a missing use; the row still goes through the other checks.
		if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) == 0.0D)
			this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "1016", new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString(),
					"");

		// Days and percentage follow the same rule: required for every use except 16 and 17
		// (1016), and forbidden for 16 and 17 (1667 for days, 1668 for percentage).
		if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Giorni).append(mioModello).toString()) == 0.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 16.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 17.0D)
			this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "1016", new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Giorni).append(mioModello).toString(),
					"");

		if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Giorni).append(mioModello).toString()) > 0.0D)
			if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) == 16.0D
					|| D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) == 17.0D)
				this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "1667", new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Giorni).append(mioModello).toString(),
						"");

		if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Percentuale).append(mioModello).toString()) == 0.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 16.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 17.0D)
			this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "1016",
					new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Percentuale).append(mioModello).toString(), "");

		if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Percentuale).append(mioModello).toString()) > 0.0D)
			if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) == 16.0D
					|| D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) == 17.0D)
				this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "1668",
						new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Percentuale).append(mioModello).toString(), "");

		// The list of uses expecting a rent excludes 18, while the lists for 1215 and for cases 4,
		// 5 and 6 include it, so use 18 may carry a rent without requiring one.
		if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Canone).append(mioModello).toString()) == 0.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_CasiPart).append(mioModello).toString()) != 4.0D
				&& (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) == 3.0D
						|| D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) == 4.0D
						|| D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) == 8.0D
						|| D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) == 11.0D
						|| D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) == 12.0D
						|| D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) == 14.0D))

			this.DIA(this.d.getInf().CONFERMA, "1214",
					new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Canone).append(mioModello).toString(), "");

		if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Canone).append(mioModello).toString()) > 0.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 3.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 4.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 8.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 11.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 12.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 14.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 18.0D)
			this.DIA(this.d.getInf().CONFERMA, "1215",
					new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Canone).append(mioModello).toString(), "");

		// Cases 1 and 3 are accepted only with use 9; any other use raises 1216.
		if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 9.0D
				&& (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_CasiPart).append(mioModello).toString()) == 1.0D
						|| D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_CasiPart).append(mioModello).toString()) == 3.0D))

			this.DIA(this.d.getInf().CONFERMA, "1216",
					new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_CasiPart).append(mioModello).toString(), "");

		if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_CasiPart).append(mioModello).toString()) == 4.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 3.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 4.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 8.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 11.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 12.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 14.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 18.0D)
			this.DIA(this.d.getInf().CONFERMA, "1203",
					new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_CasiPart).append(mioModello).toString(), "");

		if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_CasiPart).append(mioModello).toString()) == 5.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 3.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 4.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 8.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 11.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 12.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 14.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 18.0D)
			this.DIA(this.d.getInf().CONFERMA, "1204",
					new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_CasiPart).append(mioModello).toString(), "");

		if (D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_CasiPart).append(mioModello).toString()) == 6.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 3.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 4.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 8.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 11.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 12.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 14.0D
				&& D(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Utilizzo).append(mioModello).toString()) != 18.0D)
			this.DIA(this.d.getInf().CONFERMA, "1205",
					new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_CasiPart).append(mioModello).toString(), "");

		// Passes the severity 16 directly and the declared code as the value, when the code is
		// present but ComuniProvincia does not know it.
		if (this.doc.dich.esisteCampo(
				new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Cod_Comune).append(mioModello).toString())
				&& !ComuniProvincia.esisteCodCat(S(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Cod_Comune).append(mioModello).toString()))) {
			this.DIA(16, "1012",
					new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Cod_Comune).append(mioModello).toString(),
					S(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Cod_Comune).append(mioModello).toString()));
		}
		// Only a first row, with continuation 0, must carry the municipality code; continuation
		// rows may omit it.
		if (!this.doc.dich.esisteCampo(
				new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Cod_Comune).append(mioModello).toString())
				&& L(new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Continuazione).append(mioModello).toString()) == 0L)
			this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "1207",
					new StringBuilder(String.valueOf(this.quadro)).append(miaRiga).append(this.s_Cod_Comune).append(mioModello).toString(), "");
		
		// Subclass checks run last, after every standard row check.
		controlliParticolari(miaRiga, mioModello);
	}

	/**
	 * Empty here; subclasses override it for their own row checks.
	 */
	protected void controlliParticolari(String miaRiga, String mioModello){}

	

	/**
	 * Only section RB is checked. The calculated value is rounded, and each absolute difference
	 * from the declared value is added to tolleranzaTotale even when it stays within tolerance.
	 * Example: declared 1002 against 1000.4, which rounds to 1000, adds 2 and passes with
	 * tolerance 3.
	 */
	@Override
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza) {
		if (this.quadro.equals("RB")) {
			// The calculated value is rounded first, so the tolerance applies to whole units.
			calcolato = Math.round(calcolato);
			double differenza = Math.abs(L(codice_campo) - calcolato);
			this.tolleranzaTotale += differenza;
			if (differenza > tolleranza)
				this.DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
		}
	}

	/**
	 * Days accumulate into TotGiorniAbitazionePrincipale for uses 1 and 6 always, and for uses 11
	 * and 12 only when rendita is at least canone. The total is never reset between buildings, so
	 * it spans the whole section; once it passes 365 the coordinates of the current row are
	 * recorded, and every later row overwrites them.
	 */
	protected void liquidaRiga(DatiFabbricati fabbricati, int indriga, int indmod) {

		// calcolaRiga returns at least two amounts: index 0 is read as rendita and index 1 as
		// canone.
		double importi[] = fabbricati.calcolaRiga(indriga, indmod);
		double rendita = importi[0];
		double canone =  importi[1];

		
		String modello=Util.formNum(8,indmod);
		String riga=Util.formNum(3,indriga);
		
		// Uses 1 and 6 take the else branch and always count their days; uses other than 1, 6, 11
		// and 12 neither add days nor touch coordinateAbPrinc.
		if(D(new StringBuilder(String.valueOf(quadro)).append(riga).append(s_Utilizzo).append(modello).toString()) != 1
				&& (D(new StringBuilder(String.valueOf(quadro)).append(riga).append(s_Utilizzo).append(modello).toString()) != 6)) {

			if(D(new StringBuilder(String.valueOf(quadro)).append(riga).append(s_Utilizzo).append(modello).toString()) == 11
					||(D(new StringBuilder(String.valueOf(quadro)).append(riga).append(s_Utilizzo).append(modello).toString()) == 12)) {

				// Example: rendita 800 and canone 600 adds the row's days; rendita 500 and canone
				// 600 adds none.
				if(rendita>=canone){
					TotGiorniAbitazionePrincipale += D(new StringBuilder(String.valueOf(quadro)).append(riga).append(s_Giorni).append(modello).toString());
				}
				
				// Checked even when this row added no days, so a use 11 or 12 row met after the
				// total has passed 365 still takes over the coordinates.
				if(TotGiorniAbitazionePrincipale > 365)
					coordinateAbPrinc = new StringBuilder(String.valueOf(quadro)).append(riga).append(s_Giorni).append(modello).toString();



			}
		}else {

			TotGiorniAbitazionePrincipale += D(new StringBuilder(String.valueOf(quadro)).append(riga).append(s_Giorni).append(modello).toString());
			// Example: 200 days on one row and 200 on a later one give 400, above 365, so the
			// later row's days field is recorded.
			if(TotGiorniAbitazionePrincipale > 365)
				coordinateAbPrinc = new StringBuilder(String.valueOf(quadro)).append(riga).append(s_Giorni).append(modello).toString();
		}

		// Days of use 5 are kept apart in giorniDeduzione5, reset per building.
		if(D(new StringBuilder(String.valueOf(quadro)).append(riga).append(s_Utilizzo).append(modello).toString()) == 5) {
			giorniDeduzione5 +=D(new StringBuilder(String.valueOf(quadro)).append(riga).append(s_Giorni).append(modello).toString());
		}

		// Every liquidated row adds to the per-building day total checked against TOT_GIORNI.
		giorni += D(new StringBuilder(String.valueOf(quadro)).append(riga).append(s_Giorni).append(modello).toString());



	}

	/**
	 * Empty here; subclasses may use it for extra amounts.
	 */
	protected void impostaVariabiliAltriCasi(double rendita, double renditaUtilizzoAgevolato) {
	}



	/**
	 * Returns 0 here; subclasses override it to supply a spending limit.
	 */
	protected double calcolaLimiteSpesa(String riga, String modello) {

		return 0.0D;
	}

	/**
	 * Only the ordinary taxable amount and the non-rented amount are written here; the other
	 * amounts are accepted for subclasses that override this.
	 */
	protected void inserisciImporti(String riga, String modello, int tolleranza, long tassazione_ordinaria, long immobili_non_locati,
			long cedolare_21,
			long cedolare_10,
			long abitazione_principale_IMU,
			long abitazione_principale_NO_IMU
			) {

		String codice = new StringBuilder(String.valueOf(this.quadro)).append(riga).append(this.s_Imponibile).append(modello).toString();
		inserisciCampo(codice, tassazione_ordinaria);
		// The first row receives the building's amounts with the building tolerance, and later
		// rows receive zero with tolerance 0.
		controllaMoltiplicazione(codice, tassazione_ordinaria, this.d.getInf().CONFERMA, tolleranza);

		codice = new StringBuilder(String.valueOf(this.quadro)).append(riga).append(this.s_ImmobiliNonLocati).append(modello).toString();
		inserisciCampo(codice, immobili_non_locati);
		controllaMoltiplicazione(codice, immobili_non_locati, this.d.getInf().CONFERMA, tolleranza);

	}

	

	/**
	 * Calls calcolaFabbricato, rounds six building amounts, and takes the building's end from the
	 * DatiFabbricati instance rather than from the scan in liquidaComponente. All amounts go to
	 * the building's first row; every later row receives zero.
	 */
	protected void liquidaFabbricato(
			 DatiFabbricati fabbricati,
			int primaRigaFabbricato, int primoModelloFabbricato) {
		
		fabbricati.calcolaFabbricato();

		long cedolare_21 = 0L;
		long cedolare_10 = 0L;
		long tassazione_ordinaria = 0L;
		long abitazione_principale_IMU = 0L;
		long immobili_non_locati = 0L;
		long abitazione_principale_NO_IMU = 0L;
		
		int ultimaRigaFabbricato, ultimoModelloFabbricato;
		// 5 for buildings spanning several rows, lowered to 3 below when the building has a single
		// row.
		int tolleranza = 5;
		cedolare_21 = Math.round(fabbricati.getImponibileFabbricatoCedolareAliquotaOrdinaria());
		cedolare_10 = Math.round(fabbricati.getImponibileFabbricatoCedolareAliquotaAgevolata());
		tassazione_ordinaria = Math.round(fabbricati.getImponibile_Fabbricato_Tassazione_Ordinaria());
		abitazione_principale_IMU = Math.round(fabbricati.getReddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione());
		immobili_non_locati = Math.round(fabbricati.getReddito_Fabbricato_Non_Assoggettato_aTassazione());
		abitazione_principale_NO_IMU = Math.round(fabbricati.getReddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria());

		// These bounds decide which rows receive values and whether the building counts as a
		// single row.
		ultimaRigaFabbricato = fabbricati.getUltimaRigaFabbricato();
		ultimoModelloFabbricato = fabbricati.getUltimoModelloFabbricato();
		

		// Message 1258 is raised only for buildings spanning more than one row that contain use 16
		// or 17.
		if (primoModelloFabbricato == ultimoModelloFabbricato && primaRigaFabbricato == ultimaRigaFabbricato) {
			// A single-row building has first and last row equal in the same form.
			tolleranza = 3;
		} else {
			if (this.esisteUtilizzo16)
				this.DIA(this.d.getInf().CONFERMA, "1258", new StringBuilder(String.valueOf(this.quadro)).append(Util.formNum(3, primaRigaFabbricato)).append(this.s_Utilizzo).append(Util.formNum(8, primoModelloFabbricato)).toString(), "");

			if (this.esisteUtilizzo17) {
				this.DIA(this.d.getInf().CONFERMA, "1258", new StringBuilder(String.valueOf(this.quadro)).append(Util.formNum(3, primaRigaFabbricato)).append(this.s_Utilizzo).append(Util.formNum(8, primoModelloFabbricato)).toString(), "");
			}
		}

		// gli importi vanno solo sulla prima riga del fabbricato, le righe successive ricevono zero
		for (int m = primoModelloFabbricato; m <= ultimoModelloFabbricato; m++) {
			String modello = Util.formNum(8, m);
			// Row bounds per form: the first form starts at the building's first row and the
			// others at primaRiga; the last form ends at the building's last row and the others at
			// ultimaRiga. Example with rows 1 to 6: a building from row 5 of form 1 to row 2 of
			// form 2 covers rows 5 and 6, then rows 1 and 2.
			int _primaRigaFabbricato = primaRigaFabbricato;
			int _ultimaRigaFabbricato = ultimaRiga;
			if (m != primoModelloFabbricato)
				_primaRigaFabbricato = primaRiga;
			if (m == ultimoModelloFabbricato)
				_ultimaRigaFabbricato = ultimaRigaFabbricato;

			for (int indriga = _primaRigaFabbricato; indriga <= _ultimaRigaFabbricato; indriga++) {
				String riga = Util.formNum(3, indriga);

				inserisciImporti(riga, modello, tolleranza, 
						tassazione_ordinaria, 
						immobili_non_locati,
						cedolare_21,
						cedolare_10,
						abitazione_principale_IMU,
						abitazione_principale_NO_IMU);
				// Clearing after the first call makes every later row of the building receive
				// zero.
				cedolare_21 = 0L;
				cedolare_10 = 0L;
				tassazione_ordinaria = 0L;
				abitazione_principale_IMU = 0L;
				abitazione_principale_NO_IMU = 0L;
				immobili_non_locati = 0L;
				
				
				// Later rows must match zero exactly, with no tolerance.
				tolleranza = 0;
			}
		}
	}

}
