/*
 * Checks each VP module of a ModelloIVP18 document field by field and, when d.getInf().ASSISTENZA
 * is set, writes recomputed amounts back into the document and adds TT fields. liquidaComponente
 * loops over the modules, builds every field key from a codici position plus the module string,
 * and calls DIA with a numeric code whenever a rule fails. All derived amounts come from
 * getSommaCampi, which recomputes them from the entered fields on each call. formatoValuta renders
 * doubles as two-decimal comma strings for both the format checks and the write-backs. The Periodo
 * built in the constructor supplies which months and quarters exist and their module keys, so each
 * module's credit can be compared with the next period's carried credit. numModUsati is filled
 * during the loop and read by a final pass that checks module-number continuity.
 */
package it.zallavo.entrate.sfe.modIVP.liquidatori;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIVP.ModelloIVP18;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class IVP18QuadroVP extends Quadro {

    /**
     * Each constant pairs a field position prefix with a format type; pos(mod) appends the module
     * string, so IvaDovuta.pos(mod) is "VP006001" followed by mod.
     */
    public enum codici {
        NumeroModulo("VP000001", ""),
        Mese("VP001001", ""),
        Trimestre("VP001002", ""),
        Subfornitura("VP001003", ""),
        EventiEccezionali("VP001004", ""),
        OperazioniStraordinarie("VP001005", ""),
        TotaleOperazioniAttive("VP002001","VN"),
        TotaleOperazioniPassive("VP003001","VN"),
        IvaEsigibile("VP004001","VN"),
        IvaDetratta("VP005001","VN"),
        IvaDovuta("VP006001","VP"),
        IvaCredito("VP006002","VP"),
        DebitoPrecedente("VP007001","VP"),
        CreditoPeriodoPrecedente("VP008001","VP"),
        CreditoAnnoPrecedente("VP009001","VN"),
        CreditiImposta("VP011001","VP"),
        VersamentiautoUE("VP010001","VP"),
        InteressiDovuti("VP012001","VP"),
        Metodo("VP013001","VP"),
        Acconto("VP013002","VP"),
        ImportoDaVersare("VP014001","VP"),
        ImportoACredito("VP014002","VP"),
        ;

        private String pos = "";
        /**
         * "VN" allows an optional leading minus in the format check, "VP" allows digits only, and
         * "" skips the format check.
         */
        private String tipo = "";
        

        private codici(String posizione, String tipo) {
            this.pos = posizione;
            this.tipo = tipo;
        }

        public String pos() {
            return this.pos;
        }

        /**
         * Plain concatenation with no separator; every caller in this class passes a
         * Util.formNum(8, n) string as modulo.
         */
        public String pos(String modulo) {
            return this.pos + modulo;
        }

        public String tipo() {
            return this.tipo;
        }
    }

    /**
     * Passed as the last argument to every controllaMoltiplicazioneDecimali call below.
     */
    protected int tolleranza = 1;
    protected Periodo periodo;
    /**
     * Compared with "TT" in the carried-credit check to decide severity and whether the warning
     * case calls DIA at all.
     */
    String quadroDaLiquidare;
    protected ModelloIVP18 modello;
    /**
     * Indexed by the value read from each module's NumeroModulo field; a slot becomes true the
     * first time that number is seen. liquidaComponente never clears it, and the final pass starts
     * at slot 1, so slot 0 is never examined.
     */
    public Boolean[] numModUsati = new Boolean[] {false, false, false, false, false, false};
    
    /**
     * The superclass receives the literal "VP" together with quadroDaLiquidare; periodo is built
     * here once, before any call to liquidaComponente.
     */
    public IVP18QuadroVP(ModelloIVP18 modello, Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "VP", quadroDaLiquidare);
        this.modello = modello;
        this.quadroDaLiquidare = quadroDaLiquidare;
        this.periodo = new Periodo(d, doc);

    }

    @Override
    protected void liquidaComponente() {

        String val;
        String codErrore;
        String mod = "", modSucc = "";
        double succ;
        int errore;
        String regex = "";
        String valore = "";
        int mese;
        int trimestre;
        int numeroModulo;

        // These three header values are read once and gate several checks: the "1" flag enables
        // the 5541 checks. A positive PIVAControllante enables 5542 and 5547, each further
        // restricted by UltimoMese.
        boolean liquidazioneDiGruppo = doc.recB.prendiValore(18).equals("1");
        int UltimoMese = Util.valoreInt(this.doc.recB.prendiValore(17));
        int PIVAControllante = Util.valoreInt(this.doc.recB.prendiValore(16));

        // One iteration per module up to maxModuliDaQuadro; mod is the suffix used for every field
        // key in that iteration.
        for (int indmod = 1; indmod <= this.doc.dich.maxModuliDaQuadro(this.quadro); indmod++) {
            mod = Util.formNum(8, indmod);

            mese = this.I(codici.Mese.pos(mod));
            // trimestre pairs with mese in the 5565 check below: when periodo.isMisto holds and
            // both are positive, mese must close the quarter (3 for 1, 6 for 2, 9 for 3, 12 for 4
            // or 5), so trimestre 2 with mese 5 calls DIA with 5565.
            trimestre = this.I(codici.Trimestre.pos(mod));
            numeroModulo = this.I(codici.NumeroModulo.pos(mod));
            // A second module carrying the same number gets 5580; the first one only marks the
            // slot.
            if (numModUsati[numeroModulo])
            	DIA(this.d.getInf().BLOCCANTE_NO_BP, "5580", codici.NumeroModulo.pos(mod), S(codici.NumeroModulo.pos(mod)));
            else
            	numModUsati[numeroModulo] = true;
            
            // CONTROLLO 5565
            if (periodo.isMisto 
            	&& mese > 0 && trimestre > 0
                && ((trimestre == 1 && mese != 3)
                		|| (trimestre == 2 && mese != 6)
                		|| (trimestre == 3 && mese != 9)
                		|| (trimestre == 4 || trimestre == 5) && mese != 12))
            	DIA(this.d.getInf().BLOCCANTE_NO_BP, "5565", codici.Mese.pos(mod), S(codici.Mese.pos(mod)));
            
            // CONTROLLO sull'ammontare degli importi (i valori contenuti devono avere 2 decimali)
            for (codici cod : codici.values()) {
                // Recupero valore del campo
                valore = formatoValuta(D(cod.pos(mod)));
                // Each value is first rendered by formatoValuta, which always yields exactly two
                // decimals, so the pattern mainly decides whether a minus sign is accepted: -3.1
                // becomes "-3,10", which matches the VN pattern but not the VP one.
                if (cod.tipo().equals("VN"))
                    regex = "[\\-]{0,1}[0-9]+,[0-9]{2}";
                else if (cod.tipo().equals("VP"))
                    regex = "[0-9]+,[0-9]{2}";
                else
                    regex = "";
                // An empty regex means a "" field such as Mese or Trimestre, which gets no 5538
                // check.
                if (!regex.equals("") && !valore.matches(regex))
                    DIA(this.d.getInf().BLOCCANTE_NO_BP, "5538", cod.pos(mod), valore, "");
            }

            // Se la liquidazione è di GRUPPO e la casella può essere compilata solo dalla controllante, allora vuol dire che è compilata da un controllato che è un ERRORE
            if (liquidazioneDiGruppo) {            	
	            // Each of the eight fields is tested separately, so one module can produce several
	            // 5541 calls.
	            if (D(codici.Subfornitura.pos(mod)) > 0)
	                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5541", codici.Subfornitura.pos(mod), S(codici.Subfornitura.pos(mod)), "");
	            if (D(codici.EventiEccezionali.pos(mod)) > 0)
	                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5541", codici.EventiEccezionali.pos(mod), S(codici.EventiEccezionali.pos(mod)), "");
	            if (D(codici.OperazioniStraordinarie.pos(mod)) > 0)
	                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5541", codici.OperazioniStraordinarie.pos(mod), S(codici.OperazioniStraordinarie.pos(mod)), "");
	            if (D(codici.TotaleOperazioniAttive.pos(mod)) > 0)
	                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5541", codici.TotaleOperazioniAttive.pos(mod), S(codici.TotaleOperazioniAttive.pos(mod)), "");
	            if (D(codici.TotaleOperazioniPassive.pos(mod)) > 0)
	                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5541", codici.TotaleOperazioniPassive.pos(mod), S(codici.TotaleOperazioniPassive.pos(mod)), "");
	            if (D(codici.VersamentiautoUE.pos(mod)) > 0)
	                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5541", codici.VersamentiautoUE.pos(mod), S(codici.VersamentiautoUE.pos(mod)), "");
	            if (D(codici.CreditiImposta.pos(mod)) > 0)
	                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5541", codici.CreditiImposta.pos(mod), S(codici.CreditiImposta.pos(mod)), "");
	            if (D(codici.InteressiDovuti.pos(mod)) > 0)
	                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5541", codici.InteressiDovuti.pos(mod), S(codici.InteressiDovuti.pos(mod)), "");
            }
            
	        // Riprendo i valori sommati e controllati
            double controlloIvaDovuta = getSommaCampi("IvaDovuta", mod);
            // At most one of the two values is nonzero, because getSommaCampi puts the rounded
            // difference of IvaEsigibile and IvaDetratta into one side only, by its sign.
            double controlloIvaCredito = getSommaCampi("IvaCredito", mod);
            // In ASSISTENZA mode the computed values overwrite the entered ones; otherwise the
            // entered ones are compared with them within tolleranza.
            if (this.d.getInf().ASSISTENZA) {
                // Zero is written as an empty string, not "0,00".
                val = (controlloIvaDovuta==0)?"":formatoValuta(controlloIvaDovuta);
                // scrivo valore al posto di quello contenuto
                this.doc.dich.scriviValoreCampo(codici.IvaDovuta.pos(mod), val);
                val = (controlloIvaCredito==0)?"":formatoValuta(controlloIvaCredito);
                // scrivo valore al posto di quello contenuto
                this.doc.dich.scriviValoreCampo(codici.IvaCredito.pos(mod), val);
            } 
            else {
                // CONTROLLO sul valore della moltiplicazione con i decimali
                controllaMoltiplicazioneDecimali(codici.IvaDovuta.pos(mod), controlloIvaDovuta, this.d.getInf().BLOCCANTE_NO_BP, tolleranza);
                controllaMoltiplicazioneDecimali(codici.IvaCredito.pos(mod), controlloIvaCredito, this.d.getInf().BLOCCANTE_NO_BP, tolleranza);
            }
            // This runs after the write-back, so in ASSISTENZA mode it reads whatever the write
            // left in the two fields.
            if ((D(codici.IvaDovuta.pos(mod)) != 0) && (D(codici.IvaCredito.pos(mod)) != 0)) {
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5549", codici.IvaDovuta.pos(mod), "", "");
            }

            // A module with mese 0 also passes mese <= UltimoMese whenever UltimoMese is positive;
            // with UltimoMese 6, a module for month 4 with a positive debt gets 5542, while month
            // 7 does not.
            if (PIVAControllante > 0 
                    && (UltimoMese == 0 || mese <= UltimoMese)
                    && (D(codici.DebitoPrecedente.pos(mod)) > 0)) 
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5542", codici.DebitoPrecedente.pos(mod), S(codici.DebitoPrecedente.pos(mod)),"");
            // The threshold is compared against the raw double D returns, with no tolerance.
            if (D(codici.DebitoPrecedente.pos(mod)) > 25.82)
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5548", codici.DebitoPrecedente.pos(mod), S(codici.DebitoPrecedente.pos(mod)), "");
            // Severity here comes from codConferma, not the fixed BLOCCANTE_NO_BP used by most
            // checks.
            if ((mese == 1 || (trimestre == 1 && !periodo.isMisto)) 
                    && D(codici.CreditoPeriodoPrecedente.pos(mod)) > 0) 
                DIA(this.codConferma(), "5543", codici.CreditoPeriodoPrecedente.pos(mod), S(codici.CreditoPeriodoPrecedente.pos(mod)),"");
            if (PIVAControllante > 0 
                    && (UltimoMese == 0 || mese <= UltimoMese)
                    && (D(codici.CreditoPeriodoPrecedente.pos(mod)) > 0))
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5542", codici.CreditoPeriodoPrecedente.pos(mod), S(codici.CreditoPeriodoPrecedente.pos(mod)),"");

            // Unlike the two 5542 checks above, UltimoMese 99 disables this one: with UltimoMese
            // 99 and mese 3 nothing is called, while the DebitoPrecedente and
            // CreditoPeriodoPrecedente checks would fire.
            if (PIVAControllante > 0 
                    && (UltimoMese == 0 || (UltimoMese != 99 && mese <= UltimoMese)) 
                    && (D(codici.CreditoAnnoPrecedente.pos(mod)) > 0)) 
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5542", codici.CreditoAnnoPrecedente.pos(mod), S(codici.CreditoAnnoPrecedente.pos(mod)),"");
            // Uses L on the Mese field rather than the mese read earlier; only a negative
            // CreditoAnnoPrecedente triggers it.
            if ((periodo.isMensile || periodo.isMisto)
                   && (L(codici.Mese.pos(mod)) == 1) 
                   && (D(codici.CreditoAnnoPrecedente.pos(mod)) < 0)) 
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5563", codici.CreditoAnnoPrecedente.pos(mod), S(codici.CreditoAnnoPrecedente.pos(mod)),"");
            if ((periodo.isTrimestrale)
                    && (L(codici.Trimestre.pos(mod)) == 1) 
                    && (D(codici.CreditoAnnoPrecedente.pos(mod)) < 0)) 
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5564", codici.CreditoAnnoPrecedente.pos(mod), S(codici.CreditoAnnoPrecedente.pos(mod)),"");

            // For trimestre 5 with Subfornitura 0, a positive CreditiImposta can get 5540 here and
            // again from the sommaCrediti branch below.
            if (trimestre == 5) {
                if (I(codici.Subfornitura.pos(mod)) == 0 && D(codici.CreditiImposta.pos(mod)) > 0)
                    DIA(this.d.getInf().BLOCCANTE_NO_BP, "5540", codici.CreditiImposta.pos(mod), S(codici.CreditiImposta.pos(mod)), "");
            }
            // sommaCrediti is the upper bound for CreditiImposta: if it is 360 and CreditiImposta
            // is 400, DIA gets 5544 with "<= 360,00"; if it is zero or negative, any positive
            // CreditiImposta gets 5540.
            double sommaCrediti = getSommaCampi("CreditiImposta", mod);
            if (sommaCrediti <= 0) {
                if (D(codici.CreditiImposta.pos(mod)) > 0)
                    DIA(this.d.getInf().BLOCCANTE_NO_BP, "5540", codici.CreditiImposta.pos(mod), S(codici.CreditiImposta.pos(mod)), "");
            } else {
                if (D(codici.CreditiImposta.pos(mod)) > sommaCrediti)
                    DIA(this.d.getInf().BLOCCANTE_NO_BP, "5544", codici.CreditiImposta.pos(mod), S(codici.CreditiImposta.pos(mod)), "<= " + formatoValuta(sommaCrediti));
            }
            // Interest is accepted only on modules with trimestre 1 to 3.
            if (((trimestre == 0) || (trimestre >= 4)) && (D(codici.InteressiDovuti.pos(mod)) > 0))
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5545", codici.InteressiDovuti.pos(mod), S(codici.InteressiDovuti.pos(mod)), "");

            // Acconto is accepted only when trimestre is 4 or more, or when trimestre is 0 and
            // mese is 12; trimestre 0 with mese 11 and a positive Acconto gets 5546.
            if (((trimestre > 0) && (trimestre < 4)  || ((trimestre == 0) && (mese != 12))) && (D(codici.Acconto.pos(mod)) > 0))
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5546", codici.Acconto.pos(mod), S(codici.Acconto.pos(mod)), "");
            if (PIVAControllante > 0 && (UltimoMese == 0) && (D(codici.Acconto.pos(mod)) > 0))
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5547", codici.Acconto.pos(mod), S(codici.Acconto.pos(mod)), "");

            // Acconto and Metodo must be filled together; both codes are reported on the Metodo
            // position.
            if (D(codici.Acconto.pos(mod)) > 0 && D(codici.Metodo.pos(mod)) == 0)
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5583", codici.Metodo.pos(mod), S(codici.Metodo.pos(mod)), "");
            else if (D(codici.Metodo.pos(mod)) > 0 && D(codici.Acconto.pos(mod)) == 0)
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5584", codici.Metodo.pos(mod), S(codici.Metodo.pos(mod)), "");

            if (((trimestre == 0) || (trimestre >= 4)) && (D(codici.InteressiDovuti.pos(mod)) > 0))
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5545", codici.InteressiDovuti.pos(mod), S(codici.InteressiDovuti.pos(mod)), "");

            // ImportoDaVersare and ImportoACredito are computed from the entered CreditiImposta
            // and Acconto, not from sommaCrediti.
            double controlloImpDaVersare = getSommaCampi("ImportoDaVersare", mod);
            double controlloImpACredito = getSommaCampi("ImportoACredito", mod);
            
            if (this.d.getInf().ASSISTENZA) {
                // Modules with trimestre 5 are neither rewritten nor tolerance-checked for these
                // two fields.
                if (trimestre != 5) {
                    val = (controlloImpDaVersare==0)?"":formatoValuta(controlloImpDaVersare);
                    this.doc.dich.scriviValoreCampo(codici.ImportoDaVersare.pos(mod), val);
                    val = (controlloImpACredito==0)?"":formatoValuta(controlloImpACredito);
                    this.doc.dich.scriviValoreCampo(codici.ImportoACredito.pos(mod), val);
                } 
            } else {
                if (trimestre != 5) {
                    controllaMoltiplicazioneDecimali(codici.ImportoDaVersare.pos(mod), controlloImpDaVersare, d.getInf().BLOCCANTE_NO_BP, tolleranza);
                    controllaMoltiplicazioneDecimali(codici.ImportoACredito.pos(mod), controlloImpACredito, d.getInf().BLOCCANTE_NO_BP, tolleranza);
                } else {
                    // With trimestre 5 and Subfornitura 0, both amounts must be empty or zero.
                    if (I(codici.Subfornitura.pos(mod)) == 0) {
                        if (D(codici.ImportoDaVersare.pos(mod)) > 0)
                            DIA(this.d.getInf().BLOCCANTE_NO_BP, "5540", codici.ImportoDaVersare.pos(mod), S(codici.ImportoDaVersare.pos(mod)), "");
                        if (D(codici.ImportoACredito.pos(mod)) > 0)
                            DIA(this.d.getInf().BLOCCANTE_NO_BP, "5540", codici.ImportoACredito.pos(mod), S(codici.ImportoACredito.pos(mod)), "");
                    } 
                }
            }

            // Controllo che se ci sono mesi/trimestri successivi il credito del periodo precedente non sia stato riportato nel periodo precedente (anche per i trimestri)
            boolean serveControlloErrore = false;
            boolean serveControlloWarning = false;
            String modpiu1 = Util.formNum(8, indmod + 1);
            // The next module in file order, not modSucc, is read here; a positive
            // OperazioniStraordinarie there leaves both flags false and skips the carried-credit
            // comparison.
            boolean checkOperStraordinarie = D(codici.OperazioniStraordinarie.pos(modpiu1)) > 0;
            modSucc = "";
            // 5571 stays only on the warning paths; every error path replaces it with a month- or
            // quarter-specific code.
            codErrore = "5571";
            // Example: month 1 with a February module sets the error flag, modSucc to modMesi[2]
            // and code 5550; with no February but a March module, only the warning flag is set,
            // modSucc is modMesi[3] and the code stays 5571.
            if (mese == 1) {
                if (periodo.hasFebbraio) {
                    serveControlloErrore = !checkOperStraordinarie;
                    modSucc = periodo.modMesi[2];
                    codErrore = "5550";
                } else if (periodo.hasMarzo || (!periodo.hasMarzo && trimestre == 0 && periodo.hasTrimestre1)) {
                    serveControlloWarning = !checkOperStraordinarie;
                    modSucc = periodo.hasMarzo ? periodo.modMesi[3] : periodo.modTrimestri[1];
                }
            }
            if (mese == 2) {
                if (periodo.hasMarzo) {
                    serveControlloErrore = !checkOperStraordinarie;
                    modSucc = periodo.modMesi[3];
                    codErrore = "5551";
                } else if (trimestre == 0 && periodo.hasTrimestre1) {
                    serveControlloWarning = !checkOperStraordinarie;
                    modSucc = periodo.modTrimestri[1];
                }
            }
            // A month closing a quarter links to that quarter's module only when the module itself
            // has trimestre 0; such a month never sets the warning flag.
            if (mese == 3 && trimestre == 0 && periodo.hasTrimestre1) {
                serveControlloErrore = !checkOperStraordinarie;
                modSucc = periodo.modTrimestri[1];
                codErrore = "5567";
            }
            if (mese == 4) {
                if (periodo.hasMaggio) {
                    serveControlloErrore = !checkOperStraordinarie;
                    modSucc = periodo.modMesi[5];
                    codErrore = "5552";
                } else if (periodo.hasGiugno || (!periodo.hasGiugno && trimestre == 0 && periodo.hasTrimestre2)) {
                    serveControlloWarning = !checkOperStraordinarie;
                    modSucc = periodo.hasGiugno ? periodo.modMesi[6] : periodo.modTrimestri[2];
                }
            }
            if (mese == 5) {
                if (periodo.hasGiugno) {
                    serveControlloErrore = !checkOperStraordinarie;
                    modSucc = periodo.modMesi[6];
                    codErrore = "5553";
                } else if (trimestre == 0 && periodo.hasTrimestre2) {
                    serveControlloWarning = !checkOperStraordinarie;
                    modSucc = periodo.modTrimestri[2];
                }
            }
            if (mese == 6 && trimestre == 0 && periodo.hasTrimestre2) {
                serveControlloErrore = !checkOperStraordinarie;
                modSucc = periodo.modTrimestri[2];
                codErrore = "5568";
            }
            if (mese == 7) {
                if (periodo.hasAgosto) {
                    serveControlloErrore = !checkOperStraordinarie;
                    modSucc = periodo.modMesi[8];
                    codErrore = "5554";
                } else if (periodo.hasSettembre || (!periodo.hasSettembre && trimestre == 0 && periodo.hasTrimestre3)) {
                    serveControlloWarning = !checkOperStraordinarie;
                    modSucc = periodo.hasSettembre ? periodo.modMesi[9] : periodo.modTrimestri[3];
                }
            }
            if (mese == 8) {
                if (periodo.hasSettembre) {
                    serveControlloErrore = !checkOperStraordinarie;
                    modSucc = periodo.modMesi[9];
                    codErrore = "5555";
                } else if (trimestre == 0 && periodo.hasTrimestre3) {
                    serveControlloWarning = !checkOperStraordinarie;
                    modSucc = periodo.modTrimestri[3];
                }
            }
            if (mese == 9 && trimestre == 0 && periodo.hasTrimestre3) {
                serveControlloErrore = !checkOperStraordinarie;
                modSucc = periodo.modTrimestri[3];
                codErrore = "5569";
            }
            if (mese == 10) {
                if (periodo.hasNovembre) {
                    serveControlloErrore = !checkOperStraordinarie;
                    modSucc = periodo.modMesi[11];
                    codErrore = "5556";
                } else if (periodo.hasDicembre || (!periodo.hasDicembre && trimestre == 0 && (periodo.hasTrimestre4 || periodo.hasTrimestre5))) {
                    serveControlloWarning = !checkOperStraordinarie;
                    // When both quarter slots exist, modTrimestri[4] is preferred over
                    // modTrimestri[5].
                    modSucc = periodo.hasDicembre ? periodo.modMesi[12] : periodo.modTrimestri[periodo.hasTrimestre4 ? 4 : 5];
                }
            }
            if (mese == 11) {
                if (periodo.hasDicembre) {
                    serveControlloErrore = !checkOperStraordinarie;
                    modSucc = periodo.modMesi[12];
                    codErrore = "5557";
                } else if (trimestre == 0 && (periodo.hasTrimestre4 || periodo.hasTrimestre5)) {
                    serveControlloWarning = !checkOperStraordinarie;
                    modSucc = periodo.modTrimestri[periodo.hasTrimestre4 ? 4 : 5];
                }
            }
            if (mese == 12 && trimestre == 0 && (periodo.hasTrimestre4 || periodo.hasTrimestre5)) {
                serveControlloErrore = !checkOperStraordinarie;
                modSucc = periodo.modTrimestri[periodo.hasTrimestre4 ? 4 : 5];
                codErrore = "5570";
            }
            if (serveControlloErrore || serveControlloWarning) {
                // succ is the carried credit entered in the following period; if this module's
                // computed credit is 95 and succ is 120, the comparison fails and DIA is called.
                succ = D(codici.CreditoPeriodoPrecedente.pos(modSucc));
                if (controlloImpACredito < succ) {
	                // In ASSISTENZA mode the warning case calls DIA only for "TT", and the error
	                // case is escalated to BLOCCANTE_NO_BP only for "TT".
	                if (this.d.getInf().ASSISTENZA) {
	                    errore = this.d.getInf().WARNING_CONTROLLI;
	                    if (serveControlloErrore) {
	                        if (quadroDaLiquidare.equals("TT"))
	                            errore = this.d.getInf().BLOCCANTE_NO_BP;
	                        DIA(errore, codErrore, "", formatoValuta(succ), "<= " + formatoValuta(controlloImpACredito));
	                    } else if (quadroDaLiquidare.equals("TT"))
	                        DIA(errore, codErrore, "", formatoValuta(succ), "");
	                } else {
	                    // Outside ASSISTENZA the error case takes its severity from codConferma,
	                    // while the warning case keeps WARNING_CONTROLLI.
	                    errore = this.codConferma();             
	                    if (serveControlloErrore) 
	                        DIA(errore, codErrore, "", formatoValuta(succ), "<= " + formatoValuta(controlloImpACredito));
	                    else 
	                        DIA(this.d.getInf().WARNING_CONTROLLI, codErrore, "", formatoValuta(succ), "");
	                }
                }
            }
            // Same exclusivity rule as for IvaDovuta and IvaCredito, reported on the
            // ImportoDaVersare position.
            if ((D(codici.ImportoDaVersare.pos(mod)) != 0) && (D(codici.ImportoACredito.pos(mod)) != 0)) {
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "5549", codici.ImportoDaVersare.pos(mod), "", "");
            }
            if (this.d.getInf().ASSISTENZA) {
                // Keys are "TT", the module index through Util.formNum(3, ...), a three-digit
                // column from "001" to "004", then "00000001".
                inserisciCampo("TT" + Util.formNum(3, indmod) + "001" + "00000001", mese);
                inserisciCampo("TT" + Util.formNum(3, indmod) + "002" + "00000001", trimestre);
                if (trimestre != 5) {
                    // Unlike the write-back above, a zero amount is inserted here as "0,00" rather
                    // than an empty string.
                    inserisciCampo("TT" + Util.formNum(3, indmod) + "003" + "00000001", formatoValuta(controlloImpDaVersare));
                    inserisciCampo("TT" + Util.formNum(3, indmod) + "004" + "00000001", formatoValuta(controlloImpACredito));
                } else {
                    // For trimestre 5 the entered amounts are copied only when Subfornitura is
                    // positive; otherwise both TT columns get empty strings.
                    if (D(codici.Subfornitura.pos(mod)) > 0) {
                        inserisciCampo("TT" + Util.formNum(3, indmod) + "003" + "00000001", formatoValuta(D(codici.ImportoDaVersare.pos(mod))));
                        inserisciCampo("TT" + Util.formNum(3, indmod) + "004" + "00000001", formatoValuta(D(codici.ImportoACredito.pos(mod))));
                    } else {
                        inserisciCampo("TT" + Util.formNum(3, indmod) + "003" + "00000001", "");
                        inserisciCampo("TT" + Util.formNum(3, indmod) + "004" + "00000001", "");
                    }
                }

            }
        }
        boolean checkMod = true;
        // Runs once after all modules, over slots 1 to 5; checkMod holds whether the previous slot
        // was used, and mod is rebuilt from the slot number, so diagnostics point at that module
        // key.
        for (int modU = 1; modU < this.numModUsati.length; modU++) {
        	mod = Util.formNum(8, modU);
	        if (modU == 1 && !this.numModUsati[modU]) {
	        	DIA(this.d.getInf().BLOCCANTE_NO_BP, "5581", codici.NumeroModulo.pos(mod), "");
	        }
	        // Example: numbers 1, 2 and 4 used leaves slot 3 false, so at slot 4 checkMod is false
	        // and DIA gets 5582.
	        if (modU > 1 && !checkMod && numModUsati[modU]) {
	        	DIA(this.d.getInf().BLOCCANTE_NO_BP, "5582", codici.NumeroModulo.pos(mod), "");
	        }
	        if (!numModUsati[modU]) 
	        	checkMod = false;
	        else
	        	checkMod = true;        	
        }
    }

    /**
     * The pattern fixes exactly two decimals with HALF_UP rounding and no grouping; symbols come
     * from the default locale, and a '.' separator is turned into ','. Example: 12.5 becomes
     * "12,50".
     */
    public String formatoValuta(double valore) {
        DecimalFormat dc = new DecimalFormat("###0.00");
        dc.setRoundingMode(RoundingMode.HALF_UP);
        return dc.format(valore).replace(".", ",");
    }

    /**
     * The decimali argument overrides the fraction digits in the pattern. US symbols make the
     * separator '.' regardless of locale before it is swapped for ','; 3.14159 with 3 decimals
     * gives "3,142".
     */
    public String formatoDecimale(double valore, int decimali) {
        DecimalFormat df = new DecimalFormat("###.##");
        df.setMaximumFractionDigits(decimali);
        df.setMinimumFractionDigits(decimali);
        df.setGroupingUsed(false);

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        otherSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(otherSymbols);
        try {
            String convertedString = df.format(valore);
            return convertedString.replace('.', ',');
        } catch (Exception e) {
            // The fallback keeps every digit String.valueOf produces, only swapping the separator.
            return String.valueOf(valore).replace('.', ',');
        }
    }

    /**
     * In ASSISTENZA mode the result is BLOCCANTE_NO_BP; otherwise it is 8 when field "B8" reads 1
     * and 14 in any other case.
     */
    protected int codConferma() {
        int ret = this.d.getInf().BLOCCANTE_NO_BP;
        if (this.d.getInf().ASSISTENZA) {
            ret = this.d.getInf().BLOCCANTE_NO_BP; 
        } else {
            if (this.I("B8") == 1)
                ret = 8;
            else
                ret = 14;
        }
        return ret;
    }
    
    /**
     * Every call recomputes from the current field values, and a tipoSomma other than the five
     * names used in this class returns 0.
     */
    protected double getSommaCampi(String tipoSomma, String mod) {
        double ret = 0;
        double            sommaCrediti;
        double sommaImp;
        double controlloImpDaVersare = 0;
        double controlloImpACredito = 0;
        
        // Example: IvaEsigibile 1000 and IvaDetratta 1200 give -200, so IvaDovuta is 0 and
        // IvaCredito is 200.
        double somma = D(codici.IvaEsigibile.pos(mod)) - D(codici.IvaDetratta.pos(mod));
        somma = Util.arrotondaDecimali(somma, 2);
        double controlloIvaDovuta = somma > 0 ? somma : 0;
        double controlloIvaCredito = somma < 0 ? -1 * somma : 0;
        if (tipoSomma.equals("IvaDovuta")) {
        	ret = controlloIvaDovuta;
        }
        else if (tipoSomma.equals("IvaCredito")) {
        	ret = controlloIvaCredito;
        }
        else {
            // Example: dovuta 500, debt 10, period credit 100, year credit 50 and no
            // VersamentiautoUE give 360.
            sommaCrediti = controlloIvaDovuta + D(codici.DebitoPrecedente.pos(mod)) - 
            		((D(codici.CreditoPeriodoPrecedente.pos(mod))) 
                    + D(codici.CreditoAnnoPrecedente.pos(mod)) 
                    + D(codici.VersamentiautoUE.pos(mod)));

            // arrotondo importo
            sommaCrediti = Util.arrotondaDecimali(sommaCrediti, 2);
            
            if (tipoSomma.equals("CreditiImposta")) {
            	ret = sommaCrediti;
            }
            else {
		        // Example: dovuta 500, interest 5, CreditiImposta 200 and period credit 400 give
		        // -95.
		        sommaImp = controlloIvaDovuta - controlloIvaCredito
		                + D(codici.DebitoPrecedente.pos(mod))
		                + D(codici.InteressiDovuti.pos(mod)) - (
		                D(codici.CreditiImposta.pos(mod))
		                + D(codici.CreditoPeriodoPrecedente.pos(mod))
		                + D(codici.CreditoAnnoPrecedente.pos(mod))
		                + D(codici.VersamentiautoUE.pos(mod))
		                + D(codici.Acconto.pos(mod)));
		
		        // arrotondo importo
		        sommaImp = Util.arrotondaDecimali(sommaImp, 2);
		
		        // The sign picks one side: -95 yields 0 to pay and 95 in credit, and zero yields 0
		        // for both.
		        controlloImpDaVersare = sommaImp > 0 ? sommaImp : 0;
		        controlloImpACredito = sommaImp < 0 ? -1 * sommaImp : 0;
		
		        if (tipoSomma.equals("ImportoDaVersare")) {
	        	ret = controlloImpDaVersare;
	        }
	        else if (tipoSomma.equals("ImportoACredito")) {
	        	ret = controlloImpACredito;
	        }
            }
        }
        return ret;
    }
}
