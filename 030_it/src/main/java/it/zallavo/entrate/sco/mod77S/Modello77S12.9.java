package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.mod770.Modello77012;

/**
 * Checks of the 77S form.
 * Holds the consistency checks for the TFR (severance) amounts and dates,
 * which compare related fields and record any inconsistencies found.
 */
public class Modello77S12 extends Modello77012 {

    private String cfDip="";
    boolean isTitoloGHL = false, isDataNoMin2011 = false;
    
    /**
     * Runs the TFR checks for one row of one module; each failed check goes through d.DIA, which
     * also takes the running rc, and the final rc is returned. Every check runs even after an
     * earlier one fails, so several diagnostics can come from one row.
     */
    private  int liquidaDBTfrDal1_1_2001 (String quadro, String riga, String modulo){
        int rc = 0;
        
        // Field A53 or B53 must be present unless isTitoloGHL is set; the flag has to be set
        // before this method is called.
        if (!dich.esisteCampo(quadro,riga,"A53",modulo) && !dich.esisteCampo(quadro,riga,"B53",modulo) && !isTitoloGHL){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6355",quadro+riga+"A53"+modulo,"","","",cfDip);
        }
        
        long mesiComm = L (quadro + riga + "B53"+modulo);
        long anniComm = L (quadro + riga + "A53"+modulo);
        long mesiConv = L (quadro + riga + "B54"+modulo);
        long anniConv = L (quadro + riga + "A54"+modulo);
        
        // Periods are compared in months, so 2 years and 3 months gives 3 + 2*12 = 27.
        long periodoComm = mesiComm + anniComm*12;
        long periodoConv = mesiConv + anniConv*12;
                
        // A zero period in field A53/B53 skips this check, so a missing period is reported only by
        // the presence check above.
        if(periodoComm != 0 && (periodoConv) > (periodoComm)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6280",quadro+riga+"A53"+modulo,periodoConv, "","",cfDip);
        }
        
        // Field A55/B55 and field 456 must appear together: one side without the other raises the
        // same code 6161.
        if((!dich.esisteCampo(quadro,riga,"A55",modulo) && !dich.esisteCampo(quadro,riga,"B55",modulo) && dich.esisteCampo(quadro,riga,"456",modulo)) || ((dich.esisteCampo(quadro,riga,"A55",modulo) || dich.esisteCampo(quadro,riga,"B55",modulo)) && !dich.esisteCampo(quadro,riga,"456",modulo))){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6161",quadro+riga+"A55"+modulo,"","","",cfDip);
        }
        
        if (dich.esisteCampo(quadro,riga,"A55",modulo) || dich.esisteCampo(quadro,riga,"B55",modulo)){
            long mesiParz = L (quadro + riga + "B55"+modulo);
            long anniParz = L (quadro + riga + "A55"+modulo);
            long periodoParz = mesiParz + anniParz*12;
            // The period in A55/B55 is checked even when A53/B53 is empty; in that case
            // periodoComm is 0, so any nonzero value in A55/B55 fails.
            if (periodoParz > periodoComm){
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6300",quadro+riga+"A55"+modulo,periodoParz,"","",cfDip);
            }
        }
        
        // Il TFR maturato (457) non deve essere inferiore alla somma di 458, 460 e 462
        if (!S(quadro + riga + "459" + modulo).equals("A")){
            // The comparison of 457 with this sum is skipped when field 459 holds "A".
            long somma = L(quadro + riga + "458" + modulo) + L(quadro + riga + "460" + modulo) + L(quadro + riga + "462" + modulo);
            long tfrMaturato_1_1_2001 = L (quadro + riga + "457" + modulo);
            if(tfrMaturato_1_1_2001 < somma){
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6356",quadro+riga+"457"+modulo,S(quadro + riga + "457" + modulo),somma,"",cfDip);
            }
        }

        // 459 e 458 vanno compilati insieme
        if(dich.esisteCampo(quadro,riga,"459",modulo) && ! dich.esisteCampo(quadro,riga,"458",modulo)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6144",quadro+riga+"459"+modulo,S(quadro+riga+"459"+modulo),"","",cfDip);
        }
        if(!dich.esisteCampo(quadro,riga,"459",modulo) && dich.esisteCampo(quadro,riga,"458",modulo)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",quadro+riga+"459"+modulo,S(quadro+riga+"459"+modulo),"","",cfDip);
        }
        // A 459 that differs from 439 is reported with codGravConferma, not codGravDatiIncoerenti,
        // like the other cross-field mismatches below.
        if(dich.esisteCampo(quadro,riga,"459",modulo) && dich.esisteCampo(quadro,riga,"439",modulo) && !S(quadro+riga+"459"+modulo).equals(S(quadro+riga+"439"+modulo))){
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6513",quadro+riga+"459"+modulo,S(quadro+riga+"459"+modulo),"","",cfDip);
        }

        // Fields 460, 465 and 469 are rejected whenever isDataNoMin2011 is true, so that flag must
        // be set before this method is called.
        if(dich.esisteCampo(quadro,riga,"460",modulo) && isDataNoMin2011){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6140",quadro+riga+"460"+modulo,S(quadro+riga+"460"+modulo),"","",cfDip);
        }
        // L'anno non può superare il 2010
        if(L(quadro+riga+"461"+modulo) > 2010L){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6141",quadro+riga+"461"+modulo,S(quadro+riga+"461"+modulo),"","",cfDip);
        }
        // Field 461 without field 460 is reported with codGravConferma, not as incoherent data.
        if(dich.esisteCampo(quadro,riga,"461",modulo) && !dich.esisteCampo(quadro,riga,"460",modulo)){
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6142",quadro+riga+"461"+modulo,S(quadro+riga+"461"+modulo),"","",cfDip);
        }

        // 464 e 463 vanno compilati insieme
        if(dich.esisteCampo(quadro,riga,"464",modulo) && ! dich.esisteCampo(quadro,riga,"463",modulo)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6144",quadro+riga+"464"+modulo,S(quadro+riga+"464"+modulo),"","",cfDip);
        }
        if(!dich.esisteCampo(quadro,riga,"464",modulo) && dich.esisteCampo(quadro,riga,"463",modulo)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",quadro+riga+"464"+modulo,S(quadro+riga+"464"+modulo),"","",cfDip);
        }

        // Unlike the 459/439 and 468/450 checks, the 464/446 comparison is skipped when
        // isTitoloGHL is true.
        if(dich.esisteCampo(quadro,riga,"464",modulo) && dich.esisteCampo(quadro,riga,"446",modulo) && !isTitoloGHL && !S(quadro+riga+"464"+modulo).equals(S(quadro+riga+"446"+modulo))){
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6514",quadro+riga+"464"+modulo,S(quadro+riga+"464"+modulo),"","",cfDip);
        }

        // Only the values "D", "E" and "F" in field 464 combined with a value in field 457 raise
        // code 6515.
        if(dich.esisteCampo(quadro,riga,"464",modulo) && dich.esisteCampo(quadro,riga,"457",modulo) && (S(quadro+riga+"464"+modulo).equals("D") || S(quadro+riga+"464"+modulo).equals("E") || S(quadro+riga+"464"+modulo).equals("F"))){
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6515",quadro+riga+"464"+modulo,S(quadro+riga+"464"+modulo),"","",cfDip);
        }

        if(dich.esisteCampo(quadro,riga,"465",modulo) && isDataNoMin2011){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6140",quadro+riga+"465"+modulo,S(quadro+riga+"465"+modulo),"","",cfDip);
        }
        if(L(quadro+riga+"466"+modulo) > 2010L){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6141",quadro+riga+"466"+modulo,S(quadro+riga+"466"+modulo),"","",cfDip);
        }
        if(dich.esisteCampo(quadro,riga,"466",modulo) && !dich.esisteCampo(quadro,riga,"465",modulo)){
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6142",quadro+riga+"466"+modulo,S(quadro+riga+"466"+modulo),"","",cfDip);
        }

        // 468 e 467 vanno compilati insieme
        if(dich.esisteCampo(quadro,riga,"468",modulo) && ! dich.esisteCampo(quadro,riga,"467",modulo)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6144",quadro+riga+"468"+modulo,S(quadro+riga+"468"+modulo),"","",cfDip);
        }
        if(!dich.esisteCampo(quadro,riga,"468",modulo) && dich.esisteCampo(quadro,riga,"467",modulo)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",quadro+riga+"468"+modulo,S(quadro+riga+"468"+modulo),"","",cfDip);
        }

        // Code 6516 is reported on field 450, not on field 468.
        if(dich.esisteCampo(quadro,riga,"468",modulo) && dich.esisteCampo(quadro,riga,"450",modulo) && !S(quadro+riga+"468"+modulo).equals(S(quadro+riga+"450"+modulo))){
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6516",quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
        }

        if(dich.esisteCampo(quadro,riga,"469",modulo) && isDataNoMin2011){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6140",quadro+riga+"469"+modulo,S(quadro+riga+"469"+modulo),"","",cfDip);
        }

        // Il codice fiscale in 470 non può essere quello del dichiarante
        if(dich.esisteCampo(quadro,riga,"470",modulo)){
            if(S(quadro+riga+"470"+modulo).equals(codFiscDichiarante)){
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6001",quadro+riga+"470"+modulo,S(quadro+riga+"470"+modulo),"","",cfDip);
            }
            // Code 6380 is raised when 463, 465, 467 and 469 are all missing, or when 458 or 460
            // is present, whatever the rest.
            if((!dich.esisteCampo(quadro,riga,"463",modulo) && !dich.esisteCampo(quadro,riga,"465",modulo) && !dich.esisteCampo(quadro,riga,"467",modulo) && !dich.esisteCampo(quadro,riga,"469",modulo)) || (dich.esisteCampo(quadro,riga,"458",modulo) || dich.esisteCampo(quadro,riga,"460",modulo))){
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6380",quadro+riga+"470"+modulo,S(quadro+riga+"470"+modulo),"","",cfDip);
            }
        }
        
        return rc;
    }
}
