package net.weldalia.android.nicovideo.task;

import java.util.HashMap;

/**
 * タスクの結果を保持するクラス
 *
 */
public final class ResultMap extends HashMap {
}
