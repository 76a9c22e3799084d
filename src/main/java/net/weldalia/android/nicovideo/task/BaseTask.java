package net.weldalia.android.nicovideo.task;

import android.os.AsyncTask;

import java.util.Arrays;

/**
 *  基礎タスク
 */
public class BaseTask extends AsyncTask {

	protected TaskListener listener;
	
	protected ResultMap computeResult(ResultMap... r) {
		return null;
	}

	// 処理を実行する
	@Override
	protected Object doInBackground(Object... params) {
    	// execute wraps its arguments in an Object[], so they are copied into a ResultMap[].
    	ResultMap rtn = computeResult(Arrays.copyOf(params, params.length, ResultMap[].class));
    	return rtn;
	}

	// タスク完了後の回収処理
	@Override
	protected void onPostExecute(Object result) {
    	ResultMap r = (ResultMap)result;
    	// Runs on the UI thread. A null listener throws here.
    	listener.onResult(r);
	}

	// タスク実行前の準備処理
	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground starts.
		listener.onStart();
	}

}
