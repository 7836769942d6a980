package it.wki.sispac.carrier.tengine.engine;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.FileNotFoundException;

/**
 * The Class PrintJobLite.
 */
public class PrintJobLite extends PrintJobLiteFired	
{

    
    /**
     * Instantiates a new print job lite.
     *
     * @param fileName the file name
     * @param adempim the adempim
     * @throws FileNotFoundException the file not found exception
     */
    public PrintJobLite(final String fileName, final String adempim) throws FileNotFoundException     
    {
        super(fileName, adempim);
    }

    /* (non-Javadoc)
     * @see it.wki.sispac.carrier.tengine.engine.PrintJobLiteFired#write(java.lang.String, java.lang.String)
     */
    @Override
    public void write(final String header, final String rigo)
    {
        // Write failures are swallowed, so callers of this class never see a CommandFailure from
        // write.
        try 
        {
            super.write(header, rigo);
        } 
        catch (CommandFailure e) 
        {
            // non faccio nulla
        }
    }
    
    /* (non-Javadoc)
     * @see it.wki.sispac.carrier.tengine.engine.PrintJobLiteFired#close()
     */
    @Override
    public void close()
    {
        // Close delegates unchanged: the parent releases any lock and flushes queued lines.
        super.close();
    }
    
    
}
