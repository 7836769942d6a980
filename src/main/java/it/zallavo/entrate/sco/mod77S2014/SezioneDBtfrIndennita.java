/*
 * Validates one row of the "DB" section for one module and reports each inconsistent combination
 * of Indennita and Altre indennita fields through d.DIA. Each field value is addressed by a key
 * made of section code, row, field code and module; dich.esisteCampo tests whether it is present,
 * and S reads it as text or L as a number, all inherited from Quadri77S. The three constructor
 * flags choose the checks: isIndennita and isAltre each enable one block, isDataNoMin2013 forbids
 * previous-year amounts in those blocks, and one check on the current-year amounts always runs.
 * Each liquidaComponente call overwrites the inherited cfDip, passes rc through every report and
 * returns its final value.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceIndennita;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Adds only the three switches below to the state inherited from Quadri77S; all checking happens
 * in liquidaComponente, which reads the declaration through the inherited dich and reports through
 * the inherited d.
 */
public class SezioneDBtfrIndennita extends Quadri77S
{
    /**
     * When true, liquidaComponente runs the detailed Indennita checks: commission period,
     * conventional period, part-time, title, instalment and previous-year rules.
     */
    private boolean isIndennita = false;
    /**
     * When true, liquidaComponente runs the Altre indennita checks, including the two rules on the
     * withholding agent's fiscal code.
     */
    private boolean isAltre = false;
    /**
     * When true, an amount paid in previous years is reported with code 6140 by whichever of the
     * Indennita and Altre blocks is enabled; it has no effect when neither block runs.
     */
    private boolean isDataNoMin2013 = false;

    /**
     * All arguments except the last three go unchanged to Quadri77S. The three flags are written
     * only here, so they stay fixed for the object's lifetime.
     */
    protected SezioneDBtfrIndennita(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich,
                                    RecordParser recordA, RecordParser recordB,
                                    int codGravConferma, Trace d, boolean assistenza, boolean controlli,
                                    int codErrore, String cfDip, int numMaxRighi,
                                    boolean isIndennita,		// abilita i controlli sulle Indennita' in dettaglio
                                    boolean isAltre,			// abilita i controlli sulle Altre indennita' in dettaglio
                                    boolean isDataNoMin2013		// abilita il controllo sugli importi erogati negli anni precedenti
    )
    {
        super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore, cfDip, numMaxRighi);
        this.isIndennita = isIndennita;
        this.isAltre = isAltre;
        this.isDataNoMin2013 = isDataNoMin2013;
    }

    /**
     * Esegue i controlli sulle Indennita' e sulle Altre indennita'
     * @param modulo	: modulo del campo
     * @param riga	: riga del campo
     * @return rc		: errore complessivo
     */

    protected int liquidaComponente(String modulo, String riga)
    {
        // rc starts at 0 and is changed only by the d.DIA calls. Each call receives the current
        // value and returns the new one, so every report can build on the ones before it.
        int rc = 0;
        // Every field key below is built as "DB" + riga + field code + modulo. dich.esisteCampo
        // takes the same four parts as separate arguments instead.
        String quadro = "DB";
        // Refreshes the inherited cfDip from field DA001 of the same module, so every diagnostic
        // raised by this call carries that module's employee fiscal code. It has to run before the
        // first d.DIA call.
        cfDip = S( new StringBuilder("DA001").append(CodiceLavoroDipendenteDA.cfDipendente.value()).append(modulo ).toString() );

        // Skipped entirely when isIndennita is false. Its first check raises 6348 when neither
        // commission years nor months are given but some amount exists: a current-year or
        // previous-year Indennita amount, a current-year Altre amount with Altre title D or E,
        // Altre title F on its own, or an Altre previous-year amount.
        if ( isIndennita )
        {
            // controlli sulle Indennita' in dettaglio

            if ( ( (dich.esisteCampo( quadro, riga, CodiceIndennita.ammontare_erogato2013.value(), modulo ) 													|| dich.esisteCampo(quadro, riga, CodiceIndennita.erogato_anni_precedenti.value(), modulo)) 
                	|| (dich.esisteCampo(quadro, riga, CodiceIndennita.altre_ammontare_erogato2013.value(), modulo) 
                		&& (S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_titolo.value()).append( modulo ).toString()).equals( "D" ) 
                		|| S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_titolo.value()).append( modulo ).toString()).equals("E" ))) 
                	|| S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_titolo.value()).append( modulo ).toString()).equals( "F" ) 
                	|| dich.esisteCampo(quadro, riga, CodiceIndennita.altre_erogato_anni_precedenti.value(), modulo))
            	&& !dich.esisteCampo(quadro, riga, CodiceIndennita.periodoComm_anni.value(), modulo) 
            	&& !dich.esisteCampo(quadro, riga, CodiceIndennita.periodoComm_mesi.value(), modulo) )
            {
                // in presenza di importi erogati deve essere compilato il periodo (anni o mesi)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.periodoComm_anni.value()).append(modulo).toString(), "", "", "", cfDip);
            }

            // The four period fields are read as numbers so they can be folded into months below.
            long mesiComm = L(new StringBuilder(quadro).append(riga).append(CodiceIndennita.periodoComm_mesi.value()).append(modulo).toString());
            long anniComm = L(new StringBuilder(quadro).append(riga).append(CodiceIndennita.periodoComm_anni.value()).append(modulo).toString());
            long mesiConv = L(new StringBuilder(quadro).append(riga).append(CodiceIndennita.periodoConv_mesi.value()).append(modulo).toString());
            long anniConv = L(new StringBuilder(quadro).append(riga).append(CodiceIndennita.periodoConv_anni.value()).append(modulo).toString());

            // Periods are compared in months, e.g. 3 years and 4 months gives 4 + 3*12 = 40.
            long periodoComm = mesiComm + anniComm * 12; 
            long periodoConv = mesiConv + anniConv * 12;
            // A total period of 0 skips this check, so the conventional period is never flagged
            // against a missing total. With a total of 40 months, a conventional period of 36
            // passes, while 40 or more raises 6280 and reports the conventional months.
            if (periodoComm != 0 && periodoConv >= periodoComm)
            {
                // il periodo convenzionale deve essere inferiore al periodo complessivo
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6280",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.periodoConv_anni.value()).append(modulo).toString(), periodoConv, "", "", cfDip);
            }

            // Because && binds tighter than ||, this reads as (no part-time years, no part-time
            // months, but a percentage) or (part-time years or months, but no percentage). 6161 is
            // therefore raised exactly when one side is filled and the other is not.
            if (!dich.esisteCampo( quadro, riga, CodiceIndennita.tempoParziale_anni.value(), modulo) &&
                    !dich.esisteCampo( quadro, riga, CodiceIndennita.tempoParziale_mesi.value(), modulo) &&
                     dich.esisteCampo(quadro, riga, CodiceIndennita.percentuale.value(), modulo) ||
                    (dich.esisteCampo( quadro, riga, CodiceIndennita.tempoParziale_anni.value(), modulo) ||
                     dich.esisteCampo( quadro, riga, CodiceIndennita.tempoParziale_mesi.value(), modulo)) &&
                    !dich.esisteCampo(quadro, riga, CodiceIndennita.percentuale.value(), modulo) )
            {
                // In caso di lavoro a tempo parziale devono essere compilati sia il campo Percentuale sia il periodo a tempo parziale
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6161",
                        new StringBuilder(quadro).append(riga ).append(CodiceIndennita.tempoParziale_mesi.value()).append( modulo ).toString(), "", "", "", cfDip);
            }

            // Runs only when a part-time period exists and compares it with periodoComm from
            // above. A part-time period given without any total period exceeds a total of 0 and
            // raises 6300.
            if (dich.esisteCampo( quadro, riga, CodiceIndennita.tempoParziale_anni.value(), modulo) 
                || dich.esisteCampo(quadro, riga, CodiceIndennita.tempoParziale_mesi.value(), modulo))
            {
                long mesiParz = L(new StringBuilder(quadro).append(riga).append(CodiceIndennita.tempoParziale_mesi.value()).append(modulo).toString());
                long anniParz = L(new StringBuilder(quadro).append(riga).append(CodiceIndennita.tempoParziale_anni.value()).append(modulo).toString());
                // Example: 3 years and 6 months part-time is 42 months, which against a 40-month
                // total raises 6300 and reports 42.
                long periodoParz = mesiParz + anniParz * 12;
                if (periodoParz> periodoComm)
                {
                    // il periodo a tempo parziale non puo' superare il periodo complessivo
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6300",
                            new StringBuilder(quadro).append(riga).append(CodiceIndennita.tempoParziale_anni.value()).append(modulo).toString(), periodoParz, "", "", cfDip);
                }
            }

            // Same condition as the 6143 check after this block, so with isIndennita true a row
            // lacking both current-year amounts gets both 6223 and 6143.
            if (!dich.esisteCampo( quadro, riga, CodiceIndennita.altre_ammontare_erogato2013.value(), modulo) 
                && !dich.esisteCampo(quadro, riga, CodiceIndennita.ammontare_erogato2013.value(), modulo))
            {
                // errore: nessun campo relativo ad indennita' erogate
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6223",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.ammontare_erogato2013.value()).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.ammontare_erogato2013.value()).append( modulo ).toString()),																									"", "", cfDip);
            }

            // This check and the next pair the Indennita title with the current-year amount in
            // both directions. Exactly one fires when only one of the two is present; neither
            // fires when both or neither are.
            if (dich.esisteCampo( quadro, riga, CodiceIndennita.titolo.value(), modulo) && !dich.esisteCampo( quadro, riga, CodiceIndennita.ammontare_erogato2013.value(), modulo))
            {
                // errore: l'indennita' corrisposta e' obbligatoria se e' presente il titolo
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.titolo.value()).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.titolo.value()).append( modulo ).toString()), "", "", cfDip);
            }

            if (!dich.esisteCampo( quadro, riga, CodiceIndennita.titolo.value(), modulo) && dich.esisteCampo( quadro, riga, CodiceIndennita.ammontare_erogato2013.value(), modulo))
            {
                // errore: il titolo e' obbligatorio se e' presente l'indennità corrisposta
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.titolo.value()).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.titolo.value()).append( modulo ).toString()), "", "", cfDip);
            }

            // Title M is compared as an exact string. Both missing instalment fields report the
            // same code 6358, each on its own field key.
            if (S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.titolo.value()).append( modulo ).toString()).equals( "M" ))
            {
                if (!dich.esisteCampo( quadro, riga, CodiceIndennita.rate_numero.value(), modulo))
                {
                    // con titolo M e' obbligatorio compilare il campo Numero rate
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6358",
                            new StringBuilder(quadro).append(riga).append(CodiceIndennita.rate_numero.value()).append( modulo ).toString(),
                            S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.rate_numero.value()).append( modulo ).toString()), "", "", cfDip);
                }

                if (!dich.esisteCampo( quadro, riga, CodiceIndennita.rate_modalita.value(), modulo))
                {
                    // con titolo M e' obbligatorio compilare il campo Modalita' rate
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6358",
                            new StringBuilder(quadro).append(riga).append(CodiceIndennita.rate_modalita.value()).append( modulo ).toString(),
                            S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.rate_modalita.value()).append( modulo ).toString()), "", "", cfDip);
                }
            }

            // 6145 and 6148 pair instalment number and mode whatever the title is. Under title M,
            // a row with only one of them therefore gets both 6358 and one of these codes.
            if (dich.esisteCampo( quadro, riga, CodiceIndennita.rate_numero.value(), modulo) && !dich.esisteCampo( quadro, riga, CodiceIndennita.rate_modalita.value(), modulo))
            {
                // Il campo Modalità rate è obbligatorio in presenza di rateizzazione
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6145",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.rate_modalita.value()).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.rate_modalita.value()).append( modulo ).toString()), "", "", cfDip);
            }

            if (!dich.esisteCampo( quadro, riga, CodiceIndennita.rate_numero.value(), modulo) && dich.esisteCampo( quadro, riga, CodiceIndennita.rate_modalita.value(), modulo))
            {
                // Il campo Numero rate è obbligatorio in presenza di rateizzazione
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6148",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.rate_numero.value()).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.rate_numero.value()).append( modulo ).toString()), "", "", cfDip);
            }

            // Only the Indennita previous-year amount is tested here; the Altre one has its own
            // 6140 check in the isAltre block.
            if (dich.esisteCampo( quadro, riga, CodiceIndennita.erogato_anni_precedenti.value(), modulo) 
                &&  isDataNoMin2013 )
            {
                // con isDataNoMin2013 gli importi erogati negli anni precedenti non vanno compilati
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.erogato_anni_precedenti.value()).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.erogato_anni_precedenti.value()).append( modulo ).toString()), "", "", cfDip);
            }

            // Only a value above 2012 is flagged: 2012 passes, 2013 raises 6141.
            if (L(new StringBuilder(quadro).append(riga).append(CodiceIndennita.anno_ultima_erogazione.value()).append( modulo ).toString()) > 2012)
            {
                // l'anno di ultima erogazione non puo' essere successivo al 2012
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.anno_ultima_erogazione.value()).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.anno_ultima_erogazione.value()).append( modulo ).toString()), "", "", cfDip);
            }

            // The year of last payment is accepted only together with previous-year amounts. The
            // year on its own raises 6142 at the same severity as the other Indennita checks.
            if (dich.esisteCampo( quadro, riga, CodiceIndennita.anno_ultima_erogazione.value(), modulo) && !dich.esisteCampo( quadro, riga, CodiceIndennita.erogato_anni_precedenti.value(), modulo))
            {
                // Il campo Anno di ultima erogazione non può essere valorizzato se non è stato compilato il campo Importi erogati negli anni precedenti
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6142",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.anno_ultima_erogazione.value()).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.anno_ultima_erogazione.value()).append( modulo ).toString()), "", "", cfDip);
            }
        }

        // Runs whatever the flags are. Even with isIndennita and isAltre both false, a row with
        // neither current-year amount (Indennita or Altre) is reported with 6143.
        if (!dich.esisteCampo( quadro, riga, CodiceIndennita.altre_ammontare_erogato2013.value(), modulo) && !dich.esisteCampo( quadro, riga, CodiceIndennita.ammontare_erogato2013.value(), modulo))
        {
            // errore: nessun campo relativo ad indennita' erogate
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6143",
                    new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_ammontare_erogato2013.value()).append( modulo ).toString(),
                    S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_ammontare_erogato2013.value()).append( modulo ).toString()), "", "", cfDip);
        }

        // Skipped when isAltre is false. These checks reuse several codes from the Indennita block
        // (6144, 6146, 6140, 6141, 6142) but report them on the Altre field keys.
        if ( isAltre )
        {
            // controlli sulle Altre indennita' in dettaglio

            if (dich.esisteCampo( quadro, riga, CodiceIndennita.altre_titolo.value(), modulo) && !dich.esisteCampo( quadro, riga, CodiceIndennita.altre_ammontare_erogato2013.value(), modulo))
            {
                // errore: l'indennita' corrisposta e' obbligatoria se e' presente il titolo
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_titolo.value()).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_titolo.value()).append( modulo ).toString()), "", "", cfDip);
            }
            // Mirror of the check above: an Altre title without an amount gives 6144, an amount
            // without a title gives 6146.
            if (!dich.esisteCampo( quadro, riga, CodiceIndennita.altre_titolo.value(), modulo) && dich.esisteCampo( quadro, riga, CodiceIndennita.altre_ammontare_erogato2013.value(), modulo))
            {
                // errore: il titolo e' obbligatorio se e' presente l'indennità corrisposta
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_titolo.value()).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_titolo.value()).append( modulo ).toString()), "", "", cfDip);
            }

            // Any Indennita amount, current-year or previous-year, clashes with an Altre title of
            // D, E or F and raises 6507 on the Altre title. Other Altre titles are not checked
            // here.
            if ((dich.esisteCampo( quadro, riga, CodiceIndennita.ammontare_erogato2013.value(), modulo) || dich.esisteCampo(quadro, riga, CodiceIndennita.erogato_anni_precedenti.value(), modulo)) &&
                    (S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_titolo.value()).append( modulo ).toString()).equals( "D" ) ||
                     S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_titolo.value()).append( modulo ).toString()).equals( "E" ) ||
                     S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_titolo.value()).append( modulo ).toString()).equals( "F" )
                    ))
            {
                // i titoli D, E, F delle Altre indennita' sono incompatibili con gli importi delle Indennita'
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6507",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_titolo.value()).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_titolo.value()).append( modulo ).toString()), "", "", cfDip);
            }

            // Same rule as the Indennita 6140 check, applied to the Altre previous-year amount.
            if (dich.esisteCampo( quadro, riga, CodiceIndennita.altre_erogato_anni_precedenti.value(), modulo)
                &&  isDataNoMin2013 )
            {
                // con isDataNoMin2013 gli importi erogati negli anni precedenti non vanno compilati
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140",
                        new StringBuilder( quadro ).append(riga).append( CodiceIndennita.altre_erogato_anni_precedenti.value() ).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_erogato_anni_precedenti.value()).append( modulo ).toString()), "", "", cfDip);
            }

            // As with the Indennita year, 2012 is accepted and anything above it raises 6141.
            if (L(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_anno_ultima_erogazione.value()).append( modulo ).toString()) > 2012)
            {
                // l'anno di ultima erogazione non puo' essere successivo al 2012
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_anno_ultima_erogazione.value()).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_anno_ultima_erogazione.value()).append( modulo ).toString()), "", "", cfDip);
            }
            // Unlike every other check in this method, this one reports with codGravConferma
            // instead of codGravDatiIncoerenti. Its severity can therefore differ from the
            // matching Indennita 6142.
            if (dich.esisteCampo( quadro, riga, CodiceIndennita.altre_anno_ultima_erogazione.value(), modulo) && !dich.esisteCampo( quadro, riga, CodiceIndennita.altre_erogato_anni_precedenti.value(), modulo))
            {
                // Il campo Anno di ultima erogazione non può essere valorizzato se non è stato compilato il campo Importi erogati negli anni precedenti
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6142",
                        new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_anno_ultima_erogazione.value()).append( modulo ).toString(),
                        S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_anno_ultima_erogazione.value()).append( modulo ).toString()), "", "", cfDip);
            }
            // The two rules on the withholding agent's fiscal code apply only when that field is
            // present; without it both are skipped.
            if (dich.esisteCampo( quadro, riga, CodiceIndennita.altre_cf_sostituto.value(), modulo) )
            {
                // Compared with codFiscDichiarante using String.equals; a match raises 6001 on the
                // agent field.
                if (S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_cf_sostituto.value()).append( modulo ).toString()).equals( codFiscDichiarante ))
                {
                    // il codice fiscale del sostituto deve essere diverso da quello del dichiarante
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6001",
                            new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_cf_sostituto.value()).append( modulo ).toString(),
                            S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_cf_sostituto.value()).append( modulo ).toString()), "", "", cfDip);
                }

                // With && binding tighter than ||, this raises 6012 when both Altre amounts are
                // missing or when either Indennita amount is present. For example, an Altre
                // current-year amount plus an Indennita previous-year amount still fails.
                if (!dich.esisteCampo( quadro, riga, CodiceIndennita.altre_ammontare_erogato2013.value(), modulo)
                    && !dich.esisteCampo( quadro, riga, CodiceIndennita.altre_erogato_anni_precedenti.value(), modulo)
                    ||   dich.esisteCampo( quadro, riga, CodiceIndennita.ammontare_erogato2013.value(), modulo)
                    ||   dich.esisteCampo( quadro, riga, CodiceIndennita.erogato_anni_precedenti.value(), modulo))
                {
                    // con il sostituto compilato vanno valorizzati solo gli importi delle Altre indennita'
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6012",
                            new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_cf_sostituto.value()).append( modulo ).toString(),
                            S(new StringBuilder(quadro).append(riga).append(CodiceIndennita.altre_cf_sostituto.value()).append( modulo ).toString()), "", "", cfDip);
                }
            }
        }
        // Returns the value produced by the last d.DIA call that ran, or 0 when no check failed.
        return rc;
    }
}
