package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

/**
 * Il Quadro D accoglie i seguenti redditi assimilati:
 *  collaborazioni coordinate e continuative
 *  redditi derivanti dalle attività di lavoro autonomo non esercitate
 *  abitualmente, obbligatoriamente nè in forma di impresa.
 *  Si tratta di attività professionali svolte in forma abituale, sia pure non esclusiva.
 *  I proventi percepiti da associato in partecipazione;
 *  compensi da co.co.co. a progetto;
 *  compensi da co.co.co. nell’ambito di pubbliche amministrazioni;
 *  incarichi di amministratore;
 *  redditi per attività di tutoraggio  e ricerca.
 *
 */
public class QuadroD extends ControlloQuadro implements Costanti730 {
	
	/**
	 * Severity supplied by the caller, used for a missing income in rows 1 to 5 and for disallowed
	 * expenses (2875) in row 4.
	 */
	private int codGrav12;
	/**
	 * Store shared with other checks; it is read and rewritten once, at the end of
	 * liquidaComponente.
	 */
	private Globali varGlob;
	
	public QuadroD(Trace d, ContenutoDocumento doc, Soggetto soggetto, int codGrav12, Globali varGlob) {
		// The data object is built from the same document and from the QUADROD value resolved for
		// this soggetto.
		super(d, doc, QuadroContabile.QUADROD, new DatiQuadroD(doc, QuadroContabile.QUADROD.getValore(soggetto)), 
				soggetto);
		this.codGrav12=codGrav12;
		this.varGlob=varGlob;
	}
	
	// liquida i quadri completi
	@Override
	protected void liquidaComponente() {
		// Starts at 0 and grows through Util.aggRc; some diagnostics (2220, 2018, 2015, 2023,
		// 2222) are emitted without updating it.
		int rcQuadro = 0;
		// Modules run from 1 to doc.getMaxModulo(quadro), and rows absent from a module are
		// skipped by esisteQuadroRigaModulo.
		for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++)
			for (int indriga = 1; indriga <= 7; indriga++)
				if (datiContabili.esisteQuadroRigaModulo(quadro, indriga, indmod)) { 
					String codiceTipoReddito, codiceReddito;
					// nel rigo 4 tipo e reddito stanno nelle caselle 3 e 4
					codiceTipoReddito = creaCodiceQuadro(indriga, 1, indmod);
					codiceReddito = creaCodiceQuadro(indriga, 2, indmod);
					if (indriga == 4) {
						codiceTipoReddito = creaCodiceQuadro(indriga, 3, indmod);
						codiceReddito = creaCodiceQuadro(indriga, 4, indmod);
					}
					// A type read as 0 counts as missing and raises a blocking 1016 on the type
					// field.
					int tipoReddito = I(codiceTipoReddito);
					if (tipoReddito == 0) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceTipoReddito,"","");
						rcQuadro=Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
					}
					long redditoTassazione=L(codiceReddito);
					// Rows 6 and 7 are exempt here because their own field checks follow below.
					if (indriga <=5 && redditoTassazione==0) {
						DIA(codGrav12,"1016",codiceReddito,"","");
						rcQuadro = Util.aggRc(rcQuadro, codGrav12);
					}
					// Row 3 with zero income but a non-zero field 0 asks for confirmation.
					if (indriga == 3 && redditoTassazione==0 && (I(indriga, 0, indmod)!=0))
						DIA(d.getInf().CONFERMA,"2220",creaCodiceQuadro(indriga, 0, indmod),"","");
					if (indriga == 4) {
						String codiceCedolare = creaCodiceQuadro(indriga, 2, indmod);
						// Presence of field 2 is tested, not its value, so an existing field
						// counts as cedolare whatever it contains.
						boolean isCedolare = doc.esisteCampo(codiceCedolare);
						String codiceSpese = creaCodiceQuadro(indriga, 5, indmod);
						long spese = L(codiceSpese);

						// Type 10 allows expenses unless cedolare is present. Other types block on
						// cedolare and allow expenses only for types 1, 2 and 3; for example, type
						// 5 with expenses of 100 raises 2875.
						if( tipoReddito == 10) {
							String codiceRitenute = creaCodiceQuadro(indriga, 6, indmod);
							if (doc.esisteCampo(codiceRitenute)) {
								DIA(d.getInf().CONFERMA,"2018", codiceRitenute,"","");
							}
							if (spese>0 && isCedolare) {
								DIA(codGrav12,"2875", codiceSpese,"","");
								rcQuadro = Util.aggRc(rcQuadro, codGrav12);
							}
						} else {
							if (isCedolare) {
								DIA(d.getInf().BLOCCANTE_NO_BP, "2015", codiceCedolare, "", "");
							}
							if (spese > 0 && !Util.isInside(tipoReddito,"1,2,3,")) {
								DIA(codGrav12,"2875", codiceSpese,"","");
								rcQuadro = Util.aggRc(rcQuadro, codGrav12);
							}
						}
						// Applies to every type; expenses of 500 against income of 400 raise a
						// blocking 2876 that carries both amounts.
						if (spese > redditoTassazione) {
							DIA(d.getInf().BLOCCANTE_NO_BP,"2876",codiceSpese,String.valueOf(spese),redditoTassazione);
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
						}
					}
					if (indriga == 5) {
						// In row 5 the expenses sit in field 3, and field 0 holds the other data.
						String codiceSpese = creaCodiceQuadro(indriga, 3, indmod);
						long spese = L(codiceSpese);
						String codiceAltriDati = creaCodiceQuadro(indriga, 0, indmod);
						int altriDati = I(indriga, 0, indmod);
						if (spese>redditoTassazione) {
							DIA(d.getInf().BLOCCANTE_NO_BP,"2876",codiceSpese,String.valueOf(spese),redditoTassazione);
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
						}
						if (redditoTassazione==0 && altriDati !=0) {
							DIA(d.getInf().CONFERMA,"2220",codiceAltriDati,"","");
						}
						// For type 4, an existing field 4 blocks, and a non-zero field 0 asks for
						// confirmation.
						if (tipoReddito == 4) {
							String codiceRitenute = creaCodiceQuadro(indriga, 4, indmod);
							if (doc.esisteCampo(codiceRitenute)) {
								DIA(d.getInf().BLOCCANTE_NO_BP,"2023", codiceAltriDati,"","");
							}
							if ( altriDati != 0 ) {
								DIA(d.getInf().CONFERMA, "2222", codiceAltriDati, "", "");
							}
						}
						
					}
					if (indriga==6) {
						// An income of exactly 1 is flagged for every type except 10.
						if (tipoReddito != 10 && redditoTassazione==1) {
							DIA(d.getInf().CONFERMA,"2897",codiceReddito,"","");
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
						}
						String codice = creaCodiceQuadro(indriga, 3, indmod);
						if (L(codice) == 0) {
							DIA(d.getInf().CONFERMA,"1016",codice,"","");
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
						}
						codice = creaCodiceQuadro(indriga, 4, indmod);
						long reddito = L(codice);
						if (reddito == 0) {
							DIA(d.getInf().CONFERMA,"1016",codice,"","");
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
						}
						codice = creaCodiceQuadro(indriga, 5, indmod);
						long importo = L(codice);
						// A zero amount skips the check; an amount of 50 against an income of 80
						// raises 2210.
						if (importo != 0 && importo < reddito) {
							DIA(d.getInf().CONFERMA,"2210",codice,"","");
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
						}
					}
					if (indriga==7) {
						String codice = creaCodiceQuadro(indriga, 3, indmod);
						int anno = I(codice);
						if (anno==0) {
							DIA(d.getInf().CONFERMA,"1016",codice,"","");
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
						}
						// Applies only to types 3, 4 and 5, and passes the entered year and the
						// reference year minus one to the message.
						if (anno >= d.getInf().getAnnoRiferimento() && (tipoReddito == 3 || tipoReddito == 4 || tipoReddito==5) ) {
							DIA(d.getInf().BLOCCANTE_NO_BP,"2103",codice,String.valueOf(anno),
									d.getInf().getAnnoRiferimento()-1);
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
						}
						codice = creaCodiceQuadro(indriga, 4, indmod);
						// Type 7 may leave field 4 empty.
						if (L(codice) == 0 && tipoReddito != 7) {
							DIA(d.getInf().CONFERMA,"1016",codice,"","");
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
						}
						if (tipoReddito == 1 && redditoTassazione==1) {
							DIA(d.getInf().CONFERMA,"2901",codiceReddito,"","");
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
						}
					}
					
				}
		// The stored amount is cast to int and combined with rcQuadro, so earlier results for the
		// quadro are kept, not overwritten.
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rcQuadro));
	}
}
