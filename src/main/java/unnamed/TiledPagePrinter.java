/*
 * Prints the view's content across several pages by cutting it into fixed-size tiles and drawing
 * one tile per page, scaled to fill the imageable area. startPrint hands this Printable to a
 * printer job. For each page, print derives the tile size from the page and scaleFactor and the
 * grid from the content size. It then renders the requested tile into buffer and draws it.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

public class TiledPagePrinter implements Printable
{
    public static int scaleFactor = 45;
    public Config view;
    public Image buffer;

    public TiledPagePrinter(Config view)
    {
        this.view = view;
    }

    public int print(Graphics graphics, PageFormat format, int page)
    {
        int   printWidth = (int)(format.getImageableWidth());
        int   printHeight = (int)(format.getImageableHeight());
        // The tile size is the imageable size in whole centimetres times scaleFactor. Example: 468
        // points is 16.51 cm, which truncates to 16, and 16*45 gives 720 content pixels.
        int   sliceX = (int)(format.getImageableWidth() / 72.0 * 2.54) * scaleFactor;
        int   sliceY = (int)(format.getImageableHeight() / 72.0 * 2.54) * scaleFactor;
        Dimension contentSize = view.getContentSize();
        // This is ceiling division over the content size less 50 pixels. Example: a 1400-pixel
        // width with 720-pixel tiles gives 2 columns.
        int   numCols = (contentSize.width - 50 + sliceX - 1)/ sliceX;
        int   numRows = (contentSize.height - 50 + sliceY - 1)/sliceY;

        if (page >= numCols * numRows)
            return Printable.NO_SUCH_PAGE;

        // Pages run row by row. With 2 columns, page 3 is row 1, column 1.
        int   tileRow = page / numCols;
        int   tileCol = page % numCols;
        int   sourceY = tileRow * sliceY;
        int   sourceX = tileCol * sliceX;

        Rectangle rect = new Rectangle(sourceX, sourceY, sliceX,sliceY);
        buffer  = view.createBuffer(rect.width, rect.height);
        Graphics bg = buffer.getGraphics();

        view.paintRegion(bg, rect);
        bg.dispose();

        int x = (int)(format.getImageableX());
        int y = (int)(format.getImageableY());

        // scale the rendered tile onto the whole imageable area
        graphics.drawImage(buffer, x, y,x + printWidth, y + printHeight, 0, 0, sliceX, sliceY, null);

        return Printable.PAGE_EXISTS;
    }

    public void startPrint()
    {
        try
        {
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPrintable(this);
            job.setJobName(view.title);
            job.print();
        }
        catch (PrinterException err)
		{
            err.printStackTrace();
		}
    }
}
