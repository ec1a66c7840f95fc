/*
 * Steps a pair of values through rows of the form {startA, startB, endA, endB, steps}. init starts
 * at row 0's start values. Each updateData adds the row's per-step increment until its step count
 * falls below zero, then snaps to the row's end values and moves to the next row. Later rows'
 * start values are used only to compute their increments.
 */
package sc.lib.tool;

/**
 * 数值根据目的地递加
 *
 */
public class DataCal
{
	private float[][] datalist;
	private int dataIndex;
	private boolean datacal;
	private float[] curdata = new float[2];

	public float[] dataspeed = new float[2];

	public void init(float[][] datalist)
	{
		this.datalist = datalist;
		dataIndex = 0;
		datacal = true;
		curdata[0] = datalist[0][0];
		curdata[1] = datalist[0][1];
		dataspeed[0] = (datalist[0][2] - datalist[0][0]) / datalist[0][4];
		dataspeed[1] = (datalist[0][3] - datalist[0][1]) / datalist[0][4];
	}

	public void updateData()
	{
		if (!datacal)
			return;
		if (data())
		{
			dataIndex++;

			//全部数据已处理完毕
			if (dataIndex >= datalist.length)
			{
				datacal = false;
				return;
			}

			//计算下一组的增长量
			dataspeed[0] = (datalist[dataIndex][2] - datalist[dataIndex][0]) / datalist[dataIndex][4];
			dataspeed[1] = (datalist[dataIndex][3] - datalist[dataIndex][1]) / datalist[dataIndex][4];
		}
	}

	private boolean data()
	{
		float[] curdatalist = datalist[dataIndex];

		//数据加自增量
		curdata[0] += dataspeed[0];
		curdata[1] += dataspeed[1];

		// Counts down inside the caller's array, so each row is used up: with {0,0,10,0,5}, the
		// sixth update overshoots to 12 and snaps back to 10.
		curdatalist[4]--;

		//自增完毕后数据到达停止数据
		if (curdatalist[4] < 0)
		{
			//数据值变为停止数据值
			curdata[0] = curdatalist[2];
			curdata[1] = curdatalist[3];
			return true;
		}
		return false;
	}

	public float[] getCurData()
	{
		return curdata;
	}

	public boolean dataCal()
	{
		return datacal;
	}

}
